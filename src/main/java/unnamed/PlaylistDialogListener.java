package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * The positive button of the playlist detail's confirm dialogs. action 0 removes the selected
 * stations from the playlist; any other value clears the playlist (RadioPlaylistTask 2, which also
 * deletes it once empty). Database work runs on the fragment's executor, the reload follows.
 */
public final class PlaylistDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PlaylistDetailFragment fragment;

    public PlaylistDialogListener(PlaylistDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlaylistDetailFragment fragment = this.fragment;
        if (this.action != 0) {
            fragment.executor.execute(new RadioPlaylistTask(fragment, 2));
            return;
        }
        ArrayList stationIds = new ArrayList(fragment.selectedIds);
        long playlistId = fragment.playlistId;
        fragment.executor.execute(() -> {
            fragment.playlistRepo.removeStationsFromPlaylist(playlistId, stationIds);
            fragment.mainHandler.post(() -> {
                fragment.selectedIds.clear();
                fragment.loadStations();
            });
        });
    }
}
