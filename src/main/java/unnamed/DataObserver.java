package unnamed;

/**
 * Observer of an adapter's data. Every callback does nothing unless a subclass overrides it;
 * onItemRangeChangedWithPayload falls back to onItemRangeChanged.
 */
public abstract class DataObserver {
    public void onChanged() {
    }

    public void onItemRangeChanged(int positionStart, int itemCount) {
    }

    public void onItemRangeChangedWithPayload(int positionStart, int itemCount, Object payload) {
        onItemRangeChanged(positionStart, itemCount);
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
    }

    public void onStateChanged() {
    }
}
