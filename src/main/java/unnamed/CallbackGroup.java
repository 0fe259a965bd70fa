/*
 * Wraps four runnables in one Runnable that runs them back to back on the calling thread, so they
 * can be posted or scheduled as a single unit.
 */
package unnamed;

/**
 * Runs four steps in order as one task.
 */
public final class CallbackGroup implements Runnable {
    public final Runnable first;
    public final Runnable second;
    public final Runnable third;
    public final Runnable fourth;
    public final int kind;

    public CallbackGroup(Runnable first, Runnable second, Runnable third, Runnable fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A step that throws stops the group there, and the remaining steps do not run.
        this.first.run();
        this.second.run();
        this.third.run();
        this.fourth.run();
    }
}
