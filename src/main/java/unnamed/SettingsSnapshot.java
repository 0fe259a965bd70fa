package unnamed;

/**
 * The crash reporter's settings as read at one time: when they expire, the session limits, the
 * feature switches and the on-demand upload rate (tokens per minute, backoff base and backoff
 * step in seconds).
 */
public final class SettingsSnapshot {
    public final long expiresAtMillis;
    public final SessionLimits sessionLimits;
    public final ReportSettings featureFlags;
    public final double capacity;
    public final double refillRate;
    public final int intervalSeconds;

    public SettingsSnapshot(long expiresAtMillis, SessionLimits sessionLimits, ReportSettings featureFlags,
            double capacity, double refillRate, int intervalSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionLimits = sessionLimits;
        this.featureFlags = featureFlags;
        this.capacity = capacity;
        this.refillRate = refillRate;
        this.intervalSeconds = intervalSeconds;
    }
}
