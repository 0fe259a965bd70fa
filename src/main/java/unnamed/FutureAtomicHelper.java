/*
 * Lock-based implementation of the atomic operations a future needs, using the future object
 * itself as the monitor. Each compare-and-set reads one of the future's waiters, listeners or
 * value fields, compares it by identity with the expected reference, and writes the update only on
 * a match, so a caller can retry in a loop. The two read methods take the whole list and leave a
 * sentinel behind in one locked step. mergeFrom and attachThread write node fields directly,
 * without locking.
 */
package unnamed;

public final class FutureAtomicHelper extends FutureStateBase.AtomicHelper {
    @Override
    public final boolean compareAndSetTail(FutureStateBase future, WaiterNode2 expected, WaiterNode2 update) {
        synchronized (future) {
            if (future.waiters != expected) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetRoot(FutureStateBase future, ListenerNode expected, ListenerNode update) {
        synchronized (future) {
            if (future.listeners != expected) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetValue(FutureStateBase future, Object expected, Object update) {
        synchronized (future) {
            if (future.value != expected) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final void mergeFrom(WaiterNode2 waiterNode2, WaiterNode2 waiterNode22) {
        waiterNode2.next = waiterNode22;
    }

    @Override
    public final void attachThread(WaiterNode2 waiterNode2, Thread thread) {
        waiterNode2.thread = thread;
    }

    @Override
    public final ListenerNode readRoot(FutureStateBase future) {
        ListenerNode cancelled;
        // Swapping in the sentinel means later readers see it rather than the list just taken; if
        // the field already holds the sentinel, it is left alone and returned as is.
        ListenerNode listenerRoot = ListenerNode.SENTINEL;
        synchronized (future) {
            cancelled = future.listeners;
            if (cancelled != listenerRoot) {
                future.listeners = listenerRoot;
            }
        }
        return cancelled;
    }

    @Override
    public final WaiterNode2 readTail(FutureStateBase future) {
        WaiterNode2 waiterTail;
        WaiterNode2 waiterNode2 = WaiterNode2.NONE;
        synchronized (future) {
            waiterTail = future.waiters;
            if (waiterTail != waiterNode2) {
                future.waiters = waiterNode2;
            }
        }
        return waiterTail;
    }
}
