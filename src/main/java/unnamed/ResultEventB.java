package unnamed;

/**
 * The outcome of the write access a tag edit asked for (granted or not), for the session's request id.
 */
public final class ResultEventB {
    public final long requestId;
    public final boolean granted;

    public ResultEventB(long requestId, boolean granted) {
        this.requestId = requestId;
        this.granted = granted;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultEventB && (((ResultEventB) other).requestId == requestId) && (((ResultEventB) other).granted == granted);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(requestId) * 31 + (granted ? 1 : 0);
    }
}
