package unnamed;

/**
 * A task run by a task queue. runOnce returns the delay in nanoseconds until it runs again, or -1
 * when it is done.
 */
public abstract class Task2 {
    public final String name;
    /** Whether the queue may drop the task when it is cancelled. */
    public final boolean cancelable;
    public Object queue;
    /** When the task is next due, in System.nanoTime() terms. */
    public long nextExecuteNanoTime = -1;

    public Task2(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long runOnce();

    @Override
    public String toString() {
        return name;
    }
}
