/*
 * Carries out the PlaybackUtils hooks through five AtomicReferenceFieldUpdater instances given at
 * construction. WaiterNode links and threads are written with lazySet. A PendingFuture's
 * ListenerNode, value and WaiterNode-head fields change only through compare-and-set loops, which
 * report whether this caller's swap took effect.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaters extends PlaybackUtils {
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Parameter order differs from field order: the thread updater comes first, then next, head,
     * state and value, and callers must pass them in that order.
     */
    public AtomicFieldUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.stateUpdater = stateUpdater;
        this.threadUpdater = threadUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        // lazySet is an ordered store without a full fence, so other threads may see the new link
        // later than they would after a volatile write.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void onThreadChanged(WaiterNode waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean canMergeItems(PendingFuture future, ListenerNode expected, ListenerNode update) {
        AtomicReferenceFieldUpdater updater;
        // Retry the swap while the field still holds the expected value.
        do {
            updater = this.stateUpdater;
            if (updater.compareAndSet(future, expected, update)) {
                return true;
            }
        } while (updater.get(future) == expected);

        return false;
    }

    @Override
    public final boolean canMergeValues(PendingFuture future, Object expected, Object update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.valueUpdater;
            if (updater.compareAndSet(future, expected, update)) {
                return true;
            }
        } while (updater.get(future) == expected);

        return false;
    }

    @Override
    public final boolean canMergeRanges(PendingFuture future, WaiterNode expected, WaiterNode update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.headUpdater;
            if (updater.compareAndSet(future, expected, update)) {
                return true;
            }
        } while (updater.get(future) == expected);

        return false;
    }
}
