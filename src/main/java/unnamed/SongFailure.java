/*
 * Carries a failed page load as a value made of the request id, the destination and the failure,
 * which are compared field by field.
 */
package unnamed;

/**
 * Loading the page of a destination failed.
 */
public final class SongFailure {
    public final long requestId;
    public final BrowseTarget target;
    public final Failure failure;

    public SongFailure(long requestId, BrowseTarget target, Failure failure) {
        this.requestId = requestId;
        this.target = target;
        this.failure = failure;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SongFailure)) {
            return false;
        }
        SongFailure that = (SongFailure) other;
        // Objects.equals boxes requestId to a Long, so ids compare by value, and a null target or
        // failure matches only another null.
        return java.util.Objects.equals(requestId, that.requestId) && java.util.Objects.equals(target, that.target) && java.util.Objects.equals(failure, that.failure);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(requestId, target, failure);
    }
}
