package unnamed;

/**
 * A pool that keeps at most maxPoolSize released objects for reuse. Not thread-safe; SynchronizedPool adds the
 * lock.
 */
public class BoundedPool {
    public final Object[] pool;
    public int poolSize;

    public BoundedPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    /** The most recently released object, or null when the pool is empty. */
    public Object obtain() {
        if (poolSize <= 0) {
            return null;
        }
        int last = poolSize - 1;
        Object instance = pool[last];
        pool[last] = null;
        poolSize--;
        return instance;
    }

    /** Keeps obj for reuse; false when the pool is full. */
    public boolean recycle(Object obj) {
        for (int i = 0; i < poolSize; i++) {
            if (pool[i] == obj) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (poolSize < pool.length) {
            pool[poolSize] = obj;
            poolSize++;
            return true;
        }
        return false;
    }
}
