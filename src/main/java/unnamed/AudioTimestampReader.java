package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * Reads an AudioTrack's playback timestamps into one reused AudioTimestamp.
 */
public final class AudioTimestampReader {
    public final AudioTrack audioTrack;
    public final AudioTimestamp timestamp = new AudioTimestamp();

    public AudioTimestampReader(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
