package unnamed;

import java.util.Map;

/**
 * When uploads are scheduled, per priority. Failed attempts back off exponentially.
 */
public final class UploadScheduleConfig {
    /** The logarithm base that flattens the back-off of short deltas. */
    public static final long BACKOFF_LOG_BASE = 10000;

    /** The time source, in milliseconds. */
    public final Timestamped clock;
    /** The schedule of each priority. */
    public final Map configs;

    public UploadScheduleConfig(Timestamped clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }

    /**
     * The delay before the attempt-th upload of priority: the back-off, but no earlier than the
     * backend's next allowed call (nextRequestMs) and no later than the longest delay allowed.
     */
    public long computeDelay(UploadPriority priority, long nextRequestMs, int attempt) {
        long untilAllowed = nextRequestMs - clock.getTimeMillis();
        ScheduleConfigEntry entry = (ScheduleConfigEntry) configs.get(priority);
        return Math.min(Math.max(backoff(attempt, entry.delta), untilAllowed), entry.maxAllowedDelay);
    }

    private static long backoff(int attempt, long delta) {
        int exponent = attempt - 1;
        long multiplier = delta > 1 ? delta : 2;
        double logValue = Math.max(1, Math.log(BACKOFF_LOG_BASE) / Math.log(multiplier * exponent));
        return (long) (Math.pow(3, exponent) * delta * logValue);
    }
}
