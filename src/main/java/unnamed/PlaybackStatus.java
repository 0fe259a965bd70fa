/*
 * Names the kinds of failure that can stop a stream, and answers the podcast screens' questions
 * about the running radio service. Every static method reads RadioPlaybackService2.activeService
 * afresh, so each answer concerns whichever service runs at that moment. When no service runs, the
 * checks return false and seekTo does nothing. Position, duration and seekability come from
 * RadioPlaybackUtils, while seeking, preparing and readiness go to the service's ExoPlayer
 * directly.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

/**
 * What kind of failure stopped a stream (the status of an AndroidAutoPlaybackFailure), and the
 * podcast screens' view of the radio service's playback: its session, position and state.
 */
public enum PlaybackStatus {
    NETWORK,
    TIMEOUT,
    RESTRICTED,
    FORMAT,
    GENERIC,
    SLOW,
    SERVER,
    SOURCE;

    /** The running radio service, or null. */
    public static RadioPlaybackService2 getSession() {
        // Read on every call and never cached, so it turns null as soon as the field is cleared.
        return RadioPlaybackService2.activeService;
    }

    /**
     * Null when no service runs or the service holds no player.
     */
    private static ExoPlayer player() {
        RadioPlaybackService2 service = getSession();
        return service != null ? service.player : null;
    }

    public static boolean isPodcastSessionActive() {
        RadioPlaybackService2 service = getSession();
        return service != null && service.isPodcastMode();
    }

    /** Whether the podcast playing is an episode of the show with this id. */
    public static boolean isShowActive(String showId) {
        RadioPlaybackService2 service = getSession();
        // A live station never counts, even when its id matches.
        if (service == null || showId == null || !service.isPodcastMode()) {
            return false;
        }
        // In podcast mode with no current station, no show is active.
        Station current = RadioPlaybackService2.getCurrentStation(service);
        if (current == null) {
            return false;
        }
        // A direct id match answers without resolving anything.
        if (showId.equals(current.getStationIdProperty())) {
            return true;
        }
        // Otherwise the show is resolved by id and its feed URL is compared to the episode's,
        // ignoring letter case. Two feed URLs that differ only in capitals therefore match, and a
        // show with no feed URL never does.
        Station show = new PodcastStationResolver(service).resolvePodcast(showId, false);
        return show != null && show.podcastFeedUrl != null && show.podcastFeedUrl.equalsIgnoreCase(current.podcastFeedUrl);
    }

    public static long getDuration() {
        return RadioPlaybackUtils.getPlaybackPosition();
    }

    public static long getPosition() {
        return RadioPlaybackUtils.getPlayerPosition();
    }

    public static boolean isSeekable() {
        return RadioPlaybackUtils.isSeekable();
    }

    public static void seekTo(long positionMs) {
        ExoPlayer player = player();
        // Without a player the seek is dropped silently.
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    public static float getPlaybackSpeed(Context context) {
        return RadioPlaybackService2.baseGetPodcastPlaybackSpeed(context);
    }

    public static boolean isPlaying() {
        // False whenever no service is running.
        return RadioPlaybackService2.activeService != null && RadioPlaybackService2.activeService.isPlaying();
    }

    /** Loading the stream with playback requested. */
    public static boolean isPreparing() {
        ExoPlayer player = player();
        // Buffering while paused does not count. Only buffering with playback requested is
        // reported as preparing.
        return player != null && player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    public static boolean isReady() {
        ExoPlayer player = player();
        // Ready regardless of play-when-ready, so a loaded but paused player also counts as ready.
        return player != null && player.getPlaybackState() == Player.STATE_READY;
    }
}
