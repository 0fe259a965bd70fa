/*
 * Value object holding only the id of the request whose read failed; equals and hashCode use that
 * id alone.
 */
package unnamed;

/**
 * Reading the cached playback page and state failed.
 */
public final class PersistPresentationFailure {
    public final long requestId;

    public PersistPresentationFailure(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PersistPresentationFailure)) {
            return false;
        }
        PersistPresentationFailure that = (PersistPresentationFailure) other;
        // Objects.equals boxes both longs and compares their values, the same result as ==.
        return java.util.Objects.equals(requestId, that.requestId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(requestId);
    }
}
