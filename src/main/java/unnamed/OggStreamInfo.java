package unnamed;

/**
 * Reads one Ogg logical stream; its sample rate converts between granule positions and time.
 */
public abstract class OggStreamInfo implements OggPayloadReader {
    /** Samples per second, which is also granules per second. */
    public int sampleRate;
}
