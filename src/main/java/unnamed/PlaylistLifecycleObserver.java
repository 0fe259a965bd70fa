package unnamed;

/**
 * Registered with RadioStationStore while the playlist detail is started: when the store's
 * favourites or recent entries change, the detail reloads its stations on the main thread.
 */
public final class PlaylistLifecycleObserver implements RadioStoreListener {
    public final int kind;
    public final PlaylistDetailFragment fragment;
    public final StationCollector collector;

    public PlaylistLifecycleObserver(int kind, PlaylistDetailFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
        this.collector = null;
    }

    /** Kind 0: the station collector's result handler. */
    public PlaylistLifecycleObserver(int kind, StationCollector collector) {
        this.kind = kind;
        this.fragment = null;
        this.collector = collector;
    }

    @Override
    public final void onStoreChanged() {
        if (this.kind == 0) {
            // No code of the program registers the collector's handler or says what it does.
            throw new UnsupportedOperationException("PlaylistLifecycleObserver.onStoreChanged (kind 0): not in the first commit");
        }
        PlaylistDetailFragment fragment = this.fragment;
        fragment.mainHandler.post(() -> {
            if (fragment.isAdded()) {
                fragment.loadStations();
            }
        });
    }
}
