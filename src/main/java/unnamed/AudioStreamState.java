/*
 * Stream reader state holding audio-track and prepared flags, a pending count, and four fixed
 * sample rates.
 */
package unnamed;

public final class AudioStreamState extends StreamReaderBase {
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};
    public boolean hasAudioTrack;
    public boolean isPrepared;
    public int pendingCount;

    public AudioStreamState(Object output) {
        super(output);
    }
}
