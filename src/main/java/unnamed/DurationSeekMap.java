package unnamed;

/**
 * Unseekable seek map that only knows the stream's duration.
 */
public final class DurationSeekMap extends SeekMapUnset {
    public DurationSeekMap(long durationUs) {
        super(durationUs);
    }
}
