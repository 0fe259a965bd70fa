/*
 * Base for a Runnable that carries a delay in milliseconds and whether it repeats.
 */
package unnamed;

public abstract class DelayedTask2 implements Runnable {
    public long delayMillis;
    public boolean repeating;

    public DelayedTask2(long delayMillis, boolean repeating) {
        this.delayMillis = delayMillis;
        this.repeating = repeating;
    }
}
