package unnamed;

import android.database.Observable;

/**
 * Keeps a list of {@link DataObserver}s and notifies them, last registered first.
 */
public final class ObserverNotifier extends Observable<DataObserver> {

    /**
     * Returns true if one or more observers are registered.
     * @return true if there are observers
     */
    public final boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    /**
     * Notify any registered observers that the data set has changed.
     */
    public final void dispatchChanged() {
        // Walking backwards lets an observer unregister itself during its callback without any
        // other observer being skipped. Removing index i only shifts entries that were already
        // notified.
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            mObservers.get(i).onChanged();
        }
    }

    /**
     * Notify any registered observers that the given range changed.
     *
     * @param positionStart the position
     * @param itemCount     the number of items that changed
     */
    public final void dispatchItemRangeChanged(int positionStart, int itemCount) {
        // Same reverse order as dispatchChanged, for the same reason.
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            DataObserver callback = mObservers.get(i);
            callback.onItemRangeChanged(positionStart, itemCount);
        }
    }

    /**
     * Like dispatchItemRangeChanged, but hands the payload to each observer unchanged.
     */
    public final void dispatchItemRangeChangedWithPayload(int positionStart, int itemCount, Object payload) {
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            DataObserver callback = mObservers.get(i);
            callback.onItemRangeChangedWithPayload(positionStart, itemCount, payload);
        }
    }

    /**
     * Notify any registered observers that items were inserted.
     * @param positionStart the position
     * @param itemCount     the number of items that have been added
     */
    public final void dispatchItemRangeInserted(int positionStart, int itemCount) {
        // Observers are told in reverse registration order.
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            DataObserver callback = mObservers.get(i);
            callback.onItemRangeInserted(positionStart, itemCount);
        }
    }

    /**
     * Notify any registered observers that items were removed.
     * @param positionStart the position
     * @param itemCount     the number of items that have been removed
     */
    public final void dispatchItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            DataObserver callback = mObservers.get(i);
            callback.onItemRangeRemoved(positionStart, itemCount);
        }
    }

    /**
     * Notify any registered observers that the state has changed.
     */
    public final void dispatchStateChanged() {
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            DataObserver callback = mObservers.get(i);
            callback.onStateChanged();
        }
    }

}
