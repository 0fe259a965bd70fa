package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.privelor.jukebox.RadioPlaybackService2;

/**
 * RadioPlaybackService's companion: seeks the active radio service's player (podcast episodes and
 * recordings) and refreshes its media session. Does nothing without an active service or player.
 */
public final class PlaybackCompanion {
    /** Seeks to positionMs; a negative position seeks to the start. */
    public static void seekTo(long positionMs) {
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        ExoPlayer player = service != null ? service.player : null;
        if (player == null) {
            return;
        }
        player.seekTo(Math.max(0L, positionMs));
        service.updateMediaSessionPlaybackState();
    }

    public static void seekActiveToMs(long positionMs) {
        seekTo(positionMs);
    }
}
