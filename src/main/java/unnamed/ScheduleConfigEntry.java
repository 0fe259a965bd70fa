package unnamed;

import java.util.Set;

/**
 * The schedule of uploads of one priority: the base delay, the longest delay allowed, and the
 * conditions the job waits for.
 */
public final class ScheduleConfigEntry {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ScheduleConfigEntry(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
