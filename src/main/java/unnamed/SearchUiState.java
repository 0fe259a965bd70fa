package unnamed;

import java.util.Objects;

/**
 * The search and loading part of the podcast browse state: which source it was loaded for, the
 * typed and submitted query, whether the remote catalog is unavailable, whether fresh rows arrived
 * that the list has not taken up yet (active), the source whose empty result waits out a deferral
 * (since when, on the elapsedRealtime clock, and for how long), the source known to be empty
 * locally, the source whose top shows were prewarmed, the request version, the episode count event
 * stamp last seen, and the source selection whose load is still pending.
 */
public final class SearchUiState {
    public final String sourceKey;
    public final String query;
    public final String submittedQuery;
    public final boolean unavailable;
    public final boolean active;
    public final String deferredEmptySourceKey;
    public final long deferredEmptySinceMs;
    public final long deferredEmptyDelayMs;
    public final String knownEmptySourceKey;
    public final String prewarmedSourceKey;
    public final long requestVersion;
    public final long lastTimestamp;
    public final SourceLoadResult pendingSelection;

    public SearchUiState(String sourceKey, String query, String submittedQuery, boolean unavailable, boolean active, String deferredEmptySourceKey, long deferredEmptySinceMs, long deferredEmptyDelayMs, String knownEmptySourceKey, String prewarmedSourceKey, long requestVersion, long lastTimestamp, SourceLoadResult pendingSelection) {
        this.sourceKey = sourceKey;
        this.query = query;
        this.submittedQuery = submittedQuery;
        this.unavailable = unavailable;
        this.active = active;
        this.deferredEmptySourceKey = deferredEmptySourceKey;
        this.deferredEmptySinceMs = deferredEmptySinceMs;
        this.deferredEmptyDelayMs = deferredEmptyDelayMs;
        this.knownEmptySourceKey = knownEmptySourceKey;
        this.prewarmedSourceKey = prewarmedSourceKey;
        this.requestVersion = requestVersion;
        this.lastTimestamp = lastTimestamp;
        this.pendingSelection = pendingSelection;
    }

    /** Nothing loaded, no query and no pending search. */
    public SearchUiState() {
        this(null, "", "", false, false, null, 0L, 0L, null, null, 0L, 0L, null);
    }

    /**
     * A copy of state with the given values; bit i of keep (in constructor order) keeps the state's
     * own value instead. Mask 8191 keeps all thirteen fields.
     */
    public static SearchUiState copy(SearchUiState state, String sourceKey, String query, String submittedQuery, boolean unavailable, boolean active, String deferredEmptySourceKey, long deferredEmptySinceMs, long deferredEmptyDelayMs, String knownEmptySourceKey, String prewarmedSourceKey, long requestVersion, long lastTimestamp, SourceLoadResult pendingSelection, int keep) {
        return new SearchUiState(
                (keep & 1) != 0 ? state.sourceKey : sourceKey,
                (keep & 2) != 0 ? state.query : query,
                (keep & 4) != 0 ? state.submittedQuery : submittedQuery,
                (keep & 8) != 0 ? state.unavailable : unavailable,
                (keep & 16) != 0 ? state.active : active,
                (keep & 32) != 0 ? state.deferredEmptySourceKey : deferredEmptySourceKey,
                (keep & 64) != 0 ? state.deferredEmptySinceMs : deferredEmptySinceMs,
                (keep & 128) != 0 ? state.deferredEmptyDelayMs : deferredEmptyDelayMs,
                (keep & 256) != 0 ? state.knownEmptySourceKey : knownEmptySourceKey,
                (keep & 512) != 0 ? state.prewarmedSourceKey : prewarmedSourceKey,
                (keep & 1024) != 0 ? state.requestVersion : requestVersion,
                (keep & 2048) != 0 ? state.lastTimestamp : lastTimestamp,
                (keep & 4096) != 0 ? state.pendingSelection : pendingSelection);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchUiState)) {
            return false;
        }
        SearchUiState s = (SearchUiState) other;
        return Objects.equals(sourceKey, s.sourceKey) && Objects.equals(query, s.query) && Objects.equals(submittedQuery, s.submittedQuery)
                && unavailable == s.unavailable && active == s.active && Objects.equals(deferredEmptySourceKey, s.deferredEmptySourceKey)
                && deferredEmptySinceMs == s.deferredEmptySinceMs && deferredEmptyDelayMs == s.deferredEmptyDelayMs && Objects.equals(knownEmptySourceKey, s.knownEmptySourceKey)
                && Objects.equals(prewarmedSourceKey, s.prewarmedSourceKey) && requestVersion == s.requestVersion
                && lastTimestamp == s.lastTimestamp && Objects.equals(pendingSelection, s.pendingSelection);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceKey, query, submittedQuery, unavailable, active, deferredEmptySourceKey, deferredEmptySinceMs, deferredEmptyDelayMs,
                knownEmptySourceKey, prewarmedSourceKey, requestVersion, lastTimestamp, pendingSelection);
    }

    @Override
    public String toString() {
        return "SearchUiState(sourceKey=" + sourceKey + ", query=" + query + ", submittedQuery=" + submittedQuery + ", unavailable="
                + unavailable + ", active=" + active + ", prewarmedSourceKey=" + prewarmedSourceKey + ", requestVersion="
                + requestVersion + ", lastTimestamp=" + lastTimestamp + ", pendingSelection=" + pendingSelection + ")";
    }
}
