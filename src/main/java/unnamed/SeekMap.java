package unnamed;

/**
 * Maps playback times to byte positions in a stream.
 */
public interface SeekMap {
    boolean isSeekable();

    /**
     * Returns the stream duration in microseconds, or -9223372036854775807 (unset) when unknown.
     */
    long getDurationUs();

    /**
     * Returns the seek points nearest timeUs: the first at or before it, the second after it (or the same).
     */
    ParamPair getSeekPoints(long timeUs);
}
