package unnamed;

/**
 * A station that failed to play, as RadioQuarantineStore keeps it: its entry and station ids,
 * its labels, its failure counts, its last error, when it last failed and played, how long it
 * stays unavailable, and whether it is quarantined.
 */
public final class QuarantineEntry {
    public final String id;
    public final String stationId;
    public final String label;
    public final String subtitle;
    public final int failureCount;
    public final int consecutiveFailureCount;
    public final String lastErrorType;
    public final String lastErrorReason;
    public final long lastErrorAt;
    public final long lastSuccessAt;
    public final long temporarilyUnavailableUntil;
    public final long quarantinedAt;
    public final boolean quarantined;

    public QuarantineEntry(String id, String stationId, String label, String subtitle, int failureCount,
            int consecutiveFailureCount, String lastErrorType, String lastErrorReason, long lastErrorAt,
            long lastSuccessAt, long temporarilyUnavailableUntil, long quarantinedAt, boolean quarantined) {
        this.id = id;
        this.stationId = stationId;
        this.label = label;
        this.subtitle = subtitle;
        this.failureCount = failureCount;
        this.consecutiveFailureCount = consecutiveFailureCount;
        this.lastErrorType = lastErrorType;
        this.lastErrorReason = lastErrorReason;
        this.lastErrorAt = lastErrorAt;
        this.lastSuccessAt = lastSuccessAt;
        this.temporarilyUnavailableUntil = temporarilyUnavailableUntil;
        this.quarantinedAt = quarantinedAt;
        this.quarantined = quarantined;
    }
}
