package unnamed;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Kind 11: the disk cache's per-key write locks. A key's lock lives while some thread holds or
 * waits for it, so writers of one key take turns and writers of different keys don't wait.
 */
public final class CacheSupport {
    public final int kind;
    private final HashMap<String, KeyLock> locks = new HashMap<>();

    public CacheSupport(int kind) {
        this.kind = kind;
    }

    public void acquire(String key) {
        KeyLock keyLock;
        synchronized (this.locks) {
            keyLock = this.locks.get(key);
            if (keyLock == null) {
                keyLock = new KeyLock();
                this.locks.put(key, keyLock);
            }
            keyLock.interested++;
        }
        keyLock.lock.lock();
    }

    public void release(String key) {
        KeyLock keyLock;
        synchronized (this.locks) {
            keyLock = this.locks.get(key);
            if (keyLock == null || keyLock.interested < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, key: " + key);
            }
            if (--keyLock.interested == 0) {
                this.locks.remove(key);
            }
        }
        keyLock.lock.unlock();
    }

    private static final class KeyLock {
        final ReentrantLock lock = new ReentrantLock();
        int interested;
    }
}
