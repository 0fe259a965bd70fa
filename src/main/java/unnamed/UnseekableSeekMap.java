/*
 * Seek map that reports itself complete but not seekable, and returns a fixed negative duration.
 */
package unnamed;

public final class UnseekableSeekMap
implements SeekMap {
    public final boolean isComplete() {
        return true;
    }

    @Override
    public final boolean isSeekable() {
        return false;
    }

    @Override
    public final ParamPair getSeekPoints(long time) {
        // Both points in the returned pair are the same object, built from the requested time and
        // 0.
        TimePosition position = new TimePosition(time, 0L);
        return new ParamPair(position, position);
    }

    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }
}
