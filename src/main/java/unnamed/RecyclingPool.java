package unnamed;

/**
 * A pool of reusable instances.
 */
public interface RecyclingPool {
    /** An instance from the pool, or a new one. */
    Object acquire();

    /** Gives instance back; false when the pool is full. */
    boolean release(Object instance);
}
