package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;

/**
 * A playback metrics session (API 31 and up), whose id tags the player's platform components.
 */
public final class MediaSessionCallbackHost {
    public final PlaybackSession session;

    public MediaSessionCallbackHost(PlaybackSession session) {
        this.session = session;
    }

    /** A new session, or null when the device has no metrics service. */
    public static MediaSessionCallbackHost create(Context context) {
        MediaMetricsManager manager = (MediaMetricsManager) context.getSystemService(Context.MEDIA_METRICS_SERVICE);
        return manager == null ? null : new MediaSessionCallbackHost(manager.createPlaybackSession());
    }

    public LogSessionId getLogSessionId() {
        return session.getSessionId();
    }

    /** The session's reports (DispatchRunnable6 0 to 3, run on the metrics executor). */
    public void reportNetworkEvent(NetworkEvent event) {
        session.reportNetworkEvent(event);
    }

    public void reportPlaybackError(PlaybackErrorEvent event) {
        session.reportPlaybackErrorEvent(event);
    }

    public void reportPlaybackMetrics(PlaybackMetrics metrics) {
        session.reportPlaybackMetrics(metrics);
    }

    public void reportPlaybackState(PlaybackStateEvent event) {
        session.reportPlaybackStateEvent(event);
    }
}
