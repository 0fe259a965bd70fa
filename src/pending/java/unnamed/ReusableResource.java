/*
 * A pooled wrapper around a delegate Resource whose recycling waits while it is locked. recycle
 * records the request and, if the wrapper is unlocked, recycles the delegate, drops it and returns
 * this wrapper to POOL. unlock clears the lock and completes any pending recycle.
 */
package unnamed;

public final class ReusableResource implements Resource, Poolable {
    public static final MultiRoleHolder POOL = MediaUtils.createPool(20, new PoolCreator(22));
    public Resource delegate;
    public boolean locked;
    public boolean recycleRequested;
    public final ReleaseGuard releaseGuard = new ReleaseGuard();

    @Override
    public final int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public final ReleaseGuard getReleaseGuard() {
        return this.releaseGuard;
    }

    @Override
    public final Class getResourceClass() {
        return this.delegate.getResourceClass();
    }

    /**
     * unlock and recycle are synchronized on this instance and check the release guard first.
     * Unlocking when not locked throws IllegalStateException.
     */
    public final synchronized void unlock() {
        this.releaseGuard.checkNotReleased();
        if (!this.locked) {
            throw new IllegalStateException("Already unlocked");
        }
        this.locked = false;
        if (this.recycleRequested) {
            recycle();
        }
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }

    @Override
    public final synchronized void recycle() {
        this.releaseGuard.checkNotReleased();
        this.recycleRequested = true;
        if (!this.locked) {
            this.delegate.recycle();
            this.delegate = null;
            POOL.release(this);
        }
    }
}
