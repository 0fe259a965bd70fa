/*
 * Value object pairing a request id with a failure, with equality over both fields.
 */
package unnamed;

public final class PlaylistChoicesFailed implements PlayAction {
    public final long requestId;
    public final Failure failure;

    public PlaylistChoicesFailed(long requestId, Failure failure) {
        this.requestId = requestId;
        this.failure = failure;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof PlaylistChoicesFailed) {
            PlaylistChoicesFailed other = (PlaylistChoicesFailed)object;
            if (this.requestId != other.requestId) return false;
            // failure must not be null, since both equals and hashCode call methods on it
            // directly.
            if (!this.failure.equals(other.failure)) return false;
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The id's two 32-bit halves are XORed to fit an int, and the result is scaled by 31. For
        // requestId 5 and a failure hash of 7, this gives 7 + 155 = 162.
        return this.failure.hashCode() + (int)(this.requestId ^ this.requestId >>> 32) * 31;
    }

    public final String toString() {
        return "PlaylistChoicesFailed(requestId=" + this.requestId + ", failure=" + this.failure + ")";
    }
}
