package unnamed;

/**
 * Registered with RadioStationStore while the playlist detail is started: when the store's
 * favourites or recent entries change, the detail reloads its stations on the main thread.
 */
public final class PlaylistLifecycleObserver implements RadioStoreListener {
    public final int kind;
    public final PlaylistDetailFragment fragment;

    public PlaylistLifecycleObserver(int kind, PlaylistDetailFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onStoreChanged() {
        PlaylistDetailFragment fragment = this.fragment;
        fragment.mainHandler.post(() -> {
            if (fragment.isAdded()) {
                fragment.loadStations();
            }
        });
    }
}
