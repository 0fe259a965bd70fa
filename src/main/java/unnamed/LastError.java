package unnamed;

import androidx.media3.common.PlaybackException;

/**
 * The last playback error of the radio player, with the station and stream it happened on.
 */
public final class LastError {
    public volatile String stationId = "";
    public volatile String streamUri = "";
    public volatile String message = "";
    public volatile PlaybackException error;
}
