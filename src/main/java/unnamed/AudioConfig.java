package unnamed;

/**
 * What an AAC AudioSpecificConfig declares: the sample rate, the channel count and the codecs
 * string ("mp4a.40." and the audio object type).
 */
public final class AudioConfig {
    public int sampleRate;
    public int channelCount;
    public String codecs;
}
