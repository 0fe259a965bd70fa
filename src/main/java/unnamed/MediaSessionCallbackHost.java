package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.PlaybackSession;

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
}
