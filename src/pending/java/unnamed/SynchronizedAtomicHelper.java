/*
 * Implements the AppUtils4 hooks for a zzo future: the two setters write a waiter's next and
 * thread fields with no lock, and each transition method compares one field (p, i or q) against
 * expected and writes update only on a match, returning whether it wrote.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzo;

// Compare-and-set operations guarded by the future's own monitor.
public final class SynchronizedAtomicHelper extends AppUtils4 {
    @Override
    public final void onPairChanged(WaiterNode3 waiter, WaiterNode3 next) {
        waiter.next = next;
    }

    @Override
    public final void onThreadEvent(WaiterNode3 waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean onTripleTransition(zzo future, ListenerNode expected, ListenerNode update) {
        synchronized (future) {
            // == compares references, so an equal but distinct object counts as a mismatch and
            // nothing is written.
            if (future.p == expected) {
                future.p = update;
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onObjectTransition(zzo future, Object expected, Object update) {
        synchronized (future) {
            if (future.i == expected) {
                future.i = update;
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onPairTransition(zzo future, WaiterNode3 expected, WaiterNode3 update) {
        synchronized (future) {
            if (future.q == expected) {
                future.q = update;
                return true;
            } else {
                return false;
            }
        }
    }
}
