package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A unit of duration, from nanoseconds to days, in increasing order; lck is the matching TimeUnit.
 */
public enum TimeUnitType {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit lck;

    TimeUnitType(TimeUnit lck) {
        this.lck = lck;
    }
}
