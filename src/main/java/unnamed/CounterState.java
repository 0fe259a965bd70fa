/*
 * Mutable counters; only incrementDepth locks, on the instance, so the other fields are read and
 * written without a lock.
 */
package unnamed;

public final class CounterState {
    public int limit;
    public int depth;
    public int count;
    public boolean active;

    public final synchronized void incrementDepth() {
        depth++;
    }
}
