/*
 * Lock-based form of the future-state update operations: each compare-and-set holds the future's
 * monitor, compares by reference and writes only on a match, returning whether it wrote. Waiter
 * links and threads are written plainly.
 */
package unnamed;

public final class AtomicFieldUpdaters2 extends PlaybackUtils {
    @Override
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        // Plain field write with no locking.
        waiter.next = next;
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean compareAndSetListeners(FutureState future, ListenerNode expect, ListenerNode update) {
        synchronized (future) {
            // Reference comparison, not equals, so an equal but distinct object counts as a
            // mismatch.
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetValue(FutureState future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetWaiters(FutureState future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }
}
