package unnamed;

/**
 * Published when a browse source starts loading: its key, the start time (elapsed realtime) and
 * how long the load may take before it times out.
 */
public final class SourceLoadStart implements RemoteSearchResultSource {
    public final String sourceKey;
    public final long startedAt;
    public final long timeoutMs;

    public SourceLoadStart(String sourceKey, long startedAt, long timeoutMs) {
        this.sourceKey = sourceKey;
        this.startedAt = startedAt;
        this.timeoutMs = timeoutMs;
    }
}
