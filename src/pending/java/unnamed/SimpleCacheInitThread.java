/*
 * Thread that initializes a MediaCacheStore while holding the cache's monitor. It opens the given
 * ConditionVariable as soon as it has the lock.
 */
package unnamed;

import android.os.ConditionVariable;

public final class SimpleCacheInitThread extends Thread {
    public final MediaCacheStore cache;
    public final ConditionVariable initialized;

    public SimpleCacheInitThread(MediaCacheStore cache, ConditionVariable initialized) {
        super("ExoPlayer:SimpleCacheInit");
        this.cache = cache;
        this.initialized = initialized;
    }

    @Override
    public final void run() {
        synchronized (this.cache) {
            // Opening before initialize() lets a waiting thread go on, but any thread that then
            // synchronizes on the cache blocks until initialize() returns. The getClass() call
            // below throws NullPointerException if delegate is null.
            this.initialized.open();
            this.cache.initialize();
            this.cache.delegate.getClass();
        }
    }
}
