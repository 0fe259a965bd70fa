/*
 * Lock-based implementation of the atomic field operations a future-like object uses. Each
 * compare-and-set or swap synchronizes on the owning object and compares the current field by
 * reference before writing. It covers the owner's waiter stack head and zzwa's fields p, q and i.
 * It also makes plain writes of a waiter node's thread and next link.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzwa;

public final class AtomicHelperImpl extends MusicUtils {

    @Override
    public final void onThreadFailure(WaiterNode waiterNode, Thread thread) {
        // Plain field write with no lock, unlike the compare-and-set methods below.
        waiterNode.thread = thread;
    }

    @Override
    public final void onStateChanged(WaiterNode waiterNode, WaiterNode waiterNode2) {
        waiterNode.next = waiterNode2;
    }

    @Override
    public final boolean onTransitionRequested(WaiterOwner abstractNakedStack, WaiterNode waiterNode, WaiterNode waiterNode2) {
        synchronized (abstractNakedStack) {
            // Compare-and-set of the waiter stack head. It succeeds only if the head is still the
            // expected node. Locking the owner makes the check and the write one step for every
            // other call that locks the same object.
            if (abstractNakedStack.waiters != waiterNode) {
                return false;
            }
            abstractNakedStack.waiters = waiterNode2;
            return true;
        }
    }

    @Override
    public final boolean onSessionChanged(zzwa futureC, ListenerState listenerState, ListenerState listenerState2) {
        synchronized (futureC) {
            // Same compare-and-set pattern, applied to the listener field p of futureC.
            if (futureC.p != listenerState) {
                return false;
            }
            futureC.p = listenerState2;
            return true;
        }
    }

    @Override
    public final WaiterNode getPrimaryState(zzwa futureC) {
        // Swaps q to WaiterNode.TOMBSTONE and returns the previous value. Once q is TOMBSTONE it
        // stays so, and later calls return TOMBSTONE itself.
        WaiterNode waiterNode = WaiterNode.TOMBSTONE;
        WaiterNode waiterNode2;
        synchronized (futureC) {
            waiterNode2 = futureC.q;
            if (waiterNode2 != waiterNode) {
                futureC.q = waiterNode;
            }
        }
        return waiterNode2;
    }

    @Override
    public final ListenerState getSecondaryState(zzwa futureC) {
        // Same swap applied to p with ListenerState.TOMBSTONE, so only the first caller gets the
        // real listener state.
        ListenerState listenerState = ListenerState.TOMBSTONE;
        ListenerState listenerState2;
        synchronized (futureC) {
            listenerState2 = futureC.p;
            if (listenerState2 != listenerState) {
                futureC.p = listenerState;
            }
        }
        return listenerState2;
    }

    @Override
    public final boolean compareAndSetValue(zzwa futureC, Object obj, Object obj2) {
        synchronized (futureC) {
            // The comparison is by reference, so an equal but distinct object does not match and
            // the write is refused.
            if (futureC.i != obj) {
                return false;
            }
            futureC.i = obj2;
            return true;
        }
    }
}
