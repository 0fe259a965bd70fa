package unnamed;

import android.media.AudioTrack;

/**
 * Decides how often an AudioTrack's timestamp is sampled and whether it can be trusted: state 0
 * waits for a first timestamp, 1 has one, 2 has seen it advance, 3 gets none and 4 got a spurious
 * one.
 */
public final class TimestampTracker {
    public final TimestampWrapper timestamp;
    public final CompletableResult listener;
    public final int sampleRate;
    public int state;
    public long sampleIntervalUs;
    public long lastTimestampSampleTimeUs;
    public long initializeSystemTimeUs;
    public long initialFramePosition;
    public long initialTimeUs;

    public TimestampTracker(AudioTrack audioTrack, CompletableResult listener) {
        this.timestamp = new TimestampWrapper(audioTrack);
        this.listener = listener;
        this.sampleRate = audioTrack.getSampleRate();
        updateState(0);
    }

    /**
     * Enters a state and sets its sampling interval: 10 ms while a timestamp is awaited or
     * checked, 10 s once it advances or when there is none, 500 ms after a spurious one.
     */
    public void updateState(int state) {
        this.state = state;
        switch (state) {
            case 0:
                this.lastTimestampSampleTimeUs = 0L;
                this.initialFramePosition = -1L;
                this.initialTimeUs = -9223372036854775807L;
                this.initializeSystemTimeUs = System.nanoTime() / 1000L;
                this.sampleIntervalUs = 10000L;
                break;
            case 1:
                this.sampleIntervalUs = 10000L;
                break;
            case 2:
            case 3:
                this.sampleIntervalUs = 10000000L;
                break;
            case 4:
                this.sampleIntervalUs = 500000L;
                break;
            default:
                throw new IllegalStateException();
        }
    }
}
