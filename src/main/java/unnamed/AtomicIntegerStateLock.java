/*
 * Lock over an int field reached through the given field updater: tryAcquire atomically swaps the
 * field from 0 to -1, and release writes 0 back unconditionally.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicIntegerStateLock extends BaseAdapterItem {
    public final AtomicIntegerFieldUpdater stateUpdater;

    public AtomicIntegerStateLock(AtomicIntegerFieldUpdater stateUpdater) {
        super();
        this.stateUpdater = stateUpdater;
    }

    @Override
    public boolean tryAcquire(LockOwner lock) {
        return this.stateUpdater.compareAndSet(lock, 0, -1);
    }

    @Override
    public void release(LockOwner lock) {
        this.stateUpdater.set(lock, 0);
    }
}
