package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.ArrayList;

/**
 * Writes the playlist detail's station order on the fragment's executor. Once written, the joined
 * ids become the fragment's lastSyncKey on the main thread, so the same order is not written again;
 * a failure leaves the key alone and is only logged.
 */
public final class SaveOrderTask implements Runnable {
    public final PlaylistDetailFragment fragment;
    public final ArrayList stationIds;
    public final String joined;
    public final String reason;

    public SaveOrderTask(PlaylistDetailFragment fragment, ArrayList stationIds, String joined, String reason) {
        this.fragment = fragment;
        this.stationIds = stationIds;
        this.joined = joined;
        this.reason = reason;
    }

    @Override
    public final void run() {
        PlaylistDetailFragment fragment = this.fragment;
        try {
            fragment.playlistRepo.savePlaylistOrder(fragment.playlistId, this.stationIds);
            AppLog.d("RADIO_GENRE_TRACE", "playlist_detail_order_saved playlistId=" + fragment.playlistId + " reason=" + this.reason + " count=" + this.stationIds.size());
            fragment.mainHandler.post(() -> {
                fragment.lastSyncKey = this.joined;
                fragment.resyncNeeded = false;
            });
        } catch (Throwable e) {
            AppLog.w("RADIO_GENRE_TRACE", "playlist_detail_order_save_failed reason=" + this.reason, e);
        }
    }
}
