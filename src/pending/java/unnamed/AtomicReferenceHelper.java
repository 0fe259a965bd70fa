/*
 * Implements MusicUtils's lock-free primitives with AtomicReferenceFieldUpdater on WaiterNode and
 * WaiterOwner. It provides ordered writes of a node's thread and next link, and compare-and-set
 * loops on an owner's waiter, listener and value fields. It also provides swaps that park a
 * TOMBSTONE in the waiter or listener field and return the previous value.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzwa;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceHelper extends MusicUtils {
    // Field names are looked up reflectively by the updaters.
    public static final AtomicReferenceFieldUpdater threadUpdater = AtomicReferenceFieldUpdater.newUpdater(
            WaiterNode.class, Thread.class, "a");
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(
            WaiterNode.class, WaiterNode.class, "b");
    public static final AtomicReferenceFieldUpdater waitersUpdater = AtomicReferenceFieldUpdater.newUpdater(
            WaiterOwner.class, WaiterNode.class, "q");
    public static final AtomicReferenceFieldUpdater listenersUpdater = AtomicReferenceFieldUpdater.newUpdater(
            WaiterOwner.class, ListenerState.class, "p");
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
            WaiterOwner.class, Object.class, "i");

    @Override // unnamed.MusicUtils
    public final void onThreadFailure(WaiterNode node, Thread thread) {
        // lazySet gives an ordered store without a full fence, so other threads may see the new
        // value late.
        threadUpdater.lazySet(node, thread);
    }

    @Override // unnamed.MusicUtils
    public final void onStateChanged(WaiterNode node, WaiterNode next) {
        nextUpdater.lazySet(node, next);
    }

    @Override // unnamed.MusicUtils
    public final boolean onTransitionRequested(WaiterOwner owner, WaiterNode expect, WaiterNode update) {
        // The loop retries only while the field still holds expect. It returns false exactly when
        // a different value is found and true once the swap succeeds.
        while (!waitersUpdater.compareAndSet(owner, expect, update)) {
            if (waitersUpdater.get(owner) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.MusicUtils
    public final boolean onSessionChanged(zzwa owner, ListenerState expect, ListenerState update) {
        while (!listenersUpdater.compareAndSet(owner, expect, update)) {
            if (listenersUpdater.get(owner) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.MusicUtils
    public final WaiterNode getPrimaryState(zzwa owner) {
        // After the swap the field holds TOMBSTONE, so a later compare-and-set that expects an
        // earlier node fails.
        return (WaiterNode) waitersUpdater.getAndSet(owner, WaiterNode.TOMBSTONE);
    }

    @Override // unnamed.MusicUtils
    public final ListenerState getSecondaryState(zzwa owner) {
        return (ListenerState) listenersUpdater.getAndSet(owner, ListenerState.TOMBSTONE);
    }

    @Override // unnamed.MusicUtils
    public final boolean compareAndSetValue(zzwa owner, Object expect, Object update) {
        while (!valueUpdater.compareAndSet(owner, expect, update)) {
            if (valueUpdater.get(owner) != expect) {
                return false;
            }
        }
        return true;
    }
}
