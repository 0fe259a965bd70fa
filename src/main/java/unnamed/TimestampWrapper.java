package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * The last platform timestamp of an AudioTrack, with its frame position extended past the
 * 32-bit wrap and past the reset that follows an offloaded end of stream.
 */
public final class TimestampWrapper {
    public final AudioTrack audioTrack;
    public final AudioTimestamp audioTimestamp = new AudioTimestamp();
    public long lastFramePosition;
    public boolean expectPositionReset;
    public long accumulatedOffset;
    public long wrapCount;
    public long extendedFramePosition;

    public TimestampWrapper(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
