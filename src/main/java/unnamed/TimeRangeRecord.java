/*
 * Immutable record of a start time, an end time, a completion flag and a zzhs config; the
 * constructor does not check that start precedes end.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhs;

public final class TimeRangeRecord {
    public final long endTime;
    public final long startTime;
    public final boolean isComplete;
    public final zzhs config;

    public TimeRangeRecord(long startTime, long endTime, boolean isComplete, zzhs config) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.isComplete = isComplete;
        this.config = config;
    }
}
