package unnamed;

import androidx.media3.common.PlaybackException;

/**
 * A stream the radio service gave up on: why, for which station, and the error.
 */
public final class StreamErrorEvent {
    public final String reason;
    public final String stationId;
    public final PlaybackException error;

    public StreamErrorEvent(String reason, String stationId, PlaybackException error) {
        this.reason = reason;
        this.stationId = stationId;
        this.error = error;
    }
}
