package unnamed;

/**
 * One row of the browse3_source_states table: when a browse source was last refreshed, how long
 * that stays fresh, whether its end was reached, the cache version it was written with, the last
 * error and until when refreshes are held back after one.
 */
public final class CacheMeta {
    public String canonicalSourceKey;
    public long refreshedAt;
    public long ttlMs;
    public boolean endReached;
    public String version;
    public String lastError;
    public long cooldownUntil;

    public CacheMeta() {
        this.canonicalSourceKey = "";
        this.version = "";
    }

    public CacheMeta(String canonicalSourceKey, long refreshedAt, long ttlMs, boolean endReached, String version,
            String lastError, long cooldownUntil) {
        this.canonicalSourceKey = canonicalSourceKey;
        this.refreshedAt = refreshedAt;
        this.ttlMs = ttlMs;
        this.endReached = endReached;
        this.version = version;
        this.lastError = lastError;
        this.cooldownUntil = cooldownUntil;
    }
}
