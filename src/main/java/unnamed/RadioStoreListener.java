package unnamed;

/**
 * Told by {@link RadioStationStore} whenever its favourites or its recent entry change.
 */
public interface RadioStoreListener {
    void onStoreChanged();
}
