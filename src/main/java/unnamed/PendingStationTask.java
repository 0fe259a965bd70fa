package unnamed;

import com.privelor.jukebox.car.AndroidAutoMediaService;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The start timeout that AndroidAutoMediaService.schedulePendingStation posts 9 s after asking
 * for a station or episode. If that start is still the pending one, the session shows error
 * state 7 with the station or episode timeout message.
 */
public final class PendingStationTask implements Runnable {
    public final AndroidAutoMediaService service;
    public final String stationId;
    public final boolean podcast;

    public PendingStationTask(AndroidAutoMediaService service, String stationId, boolean podcast) {
        this.service = service;
        this.stationId = stationId;
        this.podcast = podcast;
    }

    @Override
    public void run() {
        AndroidAutoMediaService service = this.service;
        if (service.pendingDelayedTask != this) {
            return;
        }
        service.pendingDelayedTask = null;
        com.caldanix.media.music.musicplayer.search.player.utils.AppLog.w("AndroidAutoMedia",
                "Android Auto start timed out stationId=" + stationId + " podcast=" + podcast);
        service.updatePlaybackState(7, 1,
                service.getString(podcast ? R.string.podcast_stream_timeout_error : R.string.radio_stream_timeout_error), -1L);
    }
}
