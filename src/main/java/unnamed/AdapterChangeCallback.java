package unnamed;

/**
 * What AdapterObserverDelegate type 3 tells on any change of the adapter it watches.
 */
public interface AdapterChangeCallback {
    void onAdapterChanged();
}
