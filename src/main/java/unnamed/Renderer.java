package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.MediaClock;

/**
 * A renderer of one track type: it reads samples from its stream and renders them, and reports
 * whether it is ready or has ended.
 */
public interface Renderer {
    String getName();

    boolean isReady();

    boolean isEnded();

    /** Whether the source has data at timeUs. */
    boolean isSourceReady(long timeUs);

    /** How long until the renderer should be worked on again, in microseconds. */
    long getDurationToProgressUs(long positionUs, long elapsedRealtimeUs);

    void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) throws ExoPlaybackException;

    void handleMessage(int messageType, Object message) throws ExoPlaybackException;

    /** The clock this renderer drives playback position with, or null. */
    MediaClock getMediaClock();

    void reset();
}
