package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Runs on the main thread once a playlist was cleared: a playlist that was deleted with its last
 * station closes its detail screen, any other reloads its (now empty) list.
 */
public final class PlaylistClearedTask implements Runnable {
    public final boolean playlistRemoved;
    public final PlaylistDetailFragment fragment;

    public PlaylistClearedTask(boolean playlistRemoved, PlaylistDetailFragment fragment) {
        this.playlistRemoved = playlistRemoved;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.selectedIds.clear();
        Fragment parent = fragment.getParentFragment();
        if (playlistRemoved && parent instanceof RadioPlaylistFragment) {
            ((RadioPlaylistFragment) parent).navigateUp();
            return;
        }
        fragment.loadStations();
    }
}
