package unnamed;

/**
 * A render of the radio browse list that may need recovering (the presenter's browse render
 * recovery result, RadioActionHandler 24): the source, why (used in the log line) and the rows the
 * cache held. Equality covers all three fields.
 */
public final class RecoverRequest {
    public final BrowseEntry key;
    public final String reason;
    public final int cacheRows;

    public RecoverRequest(BrowseEntry key, String reason, int cacheRows) {
        key.getClass();
        reason.getClass();
        this.key = key;
        this.reason = reason;
        this.cacheRows = cacheRows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RecoverRequest)) return false;
        RecoverRequest other = (RecoverRequest) obj;
        return key.equals(other.key) && reason.equals(other.reason) && cacheRows == other.cacheRows;
    }

    @Override
    public final int hashCode() {
        return (key.hashCode() * 31 + reason.hashCode()) * 31 + cacheRows;
    }

    @Override
    public final String toString() {
        return "RecoverRequest(key=" + key + ", reason=" + reason + ", cacheRows=" + cacheRows + ")";
    }
}
