package unnamed;

/**
 * The outcome of the consent a tag write asked for (granted or not), for the session's request id.
 */
public final class ResultEventA {
    public final long requestId;
    public final boolean granted;

    public ResultEventA(long requestId, boolean granted) {
        this.requestId = requestId;
        this.granted = granted;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultEventA && (((ResultEventA) other).requestId == requestId) && (((ResultEventA) other).granted == granted);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(requestId) * 31 + (granted ? 1 : 0);
    }
}
