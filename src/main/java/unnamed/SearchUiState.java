package unnamed;

import java.util.Objects;

/**
 * The search and loading part of the podcast browse state: which source it was loaded for, the
 * typed and submitted query with its filters, whether the remote catalog is unavailable, whether
 * fresh rows arrived that the list has not taken up yet (active), the source whose top shows were
 * prewarmed, the request version, the episode count event stamp last seen, and the source
 * selection whose load is still pending.
 */
public final class SearchUiState {
    public final String sourceKey;
    public final String query;
    public final String submittedQuery;
    public final boolean unavailable;
    public final boolean active;
    public final String primaryFilter;
    public final long loadStartedAt;
    public final long loadFinishedAt;
    public final String secondaryFilter;
    public final String prewarmedSourceKey;
    public final long requestVersion;
    public final long lastTimestamp;
    public final SourceLoadResult pendingSelection;

    public SearchUiState(String sourceKey, String query, String submittedQuery, boolean unavailable, boolean active, String primaryFilter, long loadStartedAt, long loadFinishedAt, String secondaryFilter, String prewarmedSourceKey, long requestVersion, long lastTimestamp, SourceLoadResult pendingSelection) {
        this.sourceKey = sourceKey;
        this.query = query;
        this.submittedQuery = submittedQuery;
        this.unavailable = unavailable;
        this.active = active;
        this.primaryFilter = primaryFilter;
        this.loadStartedAt = loadStartedAt;
        this.loadFinishedAt = loadFinishedAt;
        this.secondaryFilter = secondaryFilter;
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
    public static SearchUiState copy(SearchUiState state, String sourceKey, String query, String submittedQuery, boolean unavailable, boolean active, String primaryFilter, long loadStartedAt, long loadFinishedAt, String secondaryFilter, String prewarmedSourceKey, long requestVersion, long lastTimestamp, SourceLoadResult pendingSelection, int keep) {
        return new SearchUiState(
                (keep & 1) != 0 ? state.sourceKey : sourceKey,
                (keep & 2) != 0 ? state.query : query,
                (keep & 4) != 0 ? state.submittedQuery : submittedQuery,
                (keep & 8) != 0 ? state.unavailable : unavailable,
                (keep & 16) != 0 ? state.active : active,
                (keep & 32) != 0 ? state.primaryFilter : primaryFilter,
                (keep & 64) != 0 ? state.loadStartedAt : loadStartedAt,
                (keep & 128) != 0 ? state.loadFinishedAt : loadFinishedAt,
                (keep & 256) != 0 ? state.secondaryFilter : secondaryFilter,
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
                && unavailable == s.unavailable && active == s.active && Objects.equals(primaryFilter, s.primaryFilter)
                && loadStartedAt == s.loadStartedAt && loadFinishedAt == s.loadFinishedAt && Objects.equals(secondaryFilter, s.secondaryFilter)
                && Objects.equals(prewarmedSourceKey, s.prewarmedSourceKey) && requestVersion == s.requestVersion
                && lastTimestamp == s.lastTimestamp && Objects.equals(pendingSelection, s.pendingSelection);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceKey, query, submittedQuery, unavailable, active, primaryFilter, loadStartedAt, loadFinishedAt,
                secondaryFilter, prewarmedSourceKey, requestVersion, lastTimestamp, pendingSelection);
    }

    @Override
    public String toString() {
        return "SearchUiState(sourceKey=" + sourceKey + ", query=" + query + ", submittedQuery=" + submittedQuery + ", unavailable="
                + unavailable + ", active=" + active + ", prewarmedSourceKey=" + prewarmedSourceKey + ", requestVersion="
                + requestVersion + ", lastTimestamp=" + lastTimestamp + ", pendingSelection=" + pendingSelection + ")";
    }
}
