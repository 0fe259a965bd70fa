/*
 * Answers seek requests from a table of byte positions keyed by time: getSeekPoints
 * binary-searches timesUs, which must be sorted ascending, and pairs the entry at or before the
 * target with the next one.
 */
package unnamed;

import java.util.Arrays;

/**
 * Seek map over sorted parallel arrays of byte positions and their times.
 */
public final class IndexSeekMap implements SeekMap {
    public final long[] positions;
    public final long[] timesUs;
    public final long durationUs;

    public IndexSeekMap(long[] positions, long[] timesUs, long durationUs) {
        if (positions.length != timesUs.length) {
            throw new IllegalArgumentException("positions and times differ in length");
        }
        this.positions = positions;
        this.timesUs = timesUs;
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return timesUs.length > 0;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public ParamPair getSeekPoints(long timeUs) {
        if (timesUs.length == 0) {
            return new ParamPair(TimePosition.ZERO, TimePosition.ZERO);
        }
        int index = Arrays.binarySearch(timesUs, timeUs);
        if (index < 0) {
            // A miss returns -(insertion point)-1, so this picks the entry before: times
            // {0,1000,2000} and 1500 give -3, then index 1; a time before 0 gives -1, clamped to
            // 0.
            index = Math.max(0, -index - 2);
        }
        TimePosition point = new TimePosition(timesUs[index], positions[index]);
        if (point.timeUs == timeUs || index == timesUs.length - 1) {
            return new ParamPair(point, point);
        }
        return new ParamPair(point, new TimePosition(timesUs[index + 1], positions[index + 1]));
    }
}
