/*
 * Keeps the polling schedule for an AudioTrack's position; setState picks how often an update is
 * due, and state 0 also clears the stored offset and sample index and records the current time.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioPositionTracker {
    public long lastSampleIndex;
    public long positionOffset;
    public int state;
    public final AudioTimestampReader timestampHelper;
    public long updateIntervalUs;
    public long systemTimeUs;

    public AudioPositionTracker(AudioTrack audioTrack) {
        this.timestampHelper = new AudioTimestampReader(audioTrack);
        setState(0);
    }

    /**
     * States 0 and 1 give 10,000 us, states 2 and 3 give 10,000,000 us, and any other value gives
     * 500,000 us. Only state 0 resets the tracking fields, and the constructor passes 0 so they
     * start cleared.
     */
    public final void setState(int i) {
        this.state = i;
        long j = 10000;
        if (i != 0) {
            if (i == 1) {
                this.updateIntervalUs = 10000;
                return;
            } else if (i != 2 && i != 3) {
                j = 500000;
            } else {
                j = 10000000;
            }
        } else {
            this.positionOffset = 0;
            this.lastSampleIndex = -1;
            this.systemTimeUs = System.nanoTime() / 1000;
        }
        this.updateIntervalUs = j;
    }
}
