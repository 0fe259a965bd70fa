package unnamed;

/**
 * Seek map of an unseekable stream: every time maps to the start of the data.
 */
public class SeekMapUnset implements SeekMap {
    public final long durationUs;
    public final long startPosition;

    public SeekMapUnset(long durationUs) {
        this(durationUs, 0L);
    }

    public SeekMapUnset(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public ParamPair getSeekPoints(long timeUs) {
        TimePosition start = new TimePosition(0L, startPosition);
        return new ParamPair(start, start);
    }
}
