/*
 * Immutable value pairing a request id with a granted flag. equals and hashCode both use exactly
 * these two fields, so equal results hash alike and work as map or set keys.
 */
package unnamed;

public final class DeleteConsentResult implements MutationResult {
    public final long requestId;
    public final boolean granted;

    public DeleteConsentResult(long requestId, boolean granted) {
        this.requestId = requestId;
        this.granted = granted;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteConsentResult)) {
            return false;
        }
        DeleteConsentResult that = (DeleteConsentResult) o;
        if (this.requestId != that.requestId) {
            return false;
        }
        return this.granted == that.granted;
    }

    @Override
    public final int hashCode() {
        // Folds the long into an int as Long.hashCode does, then adds Boolean.hashCode's 1231 or
        // 1237; e.g. requestId 1 with granted true gives 1 * 31 + 1231 = 1262.
        long j = this.requestId;
        return (((int) (j ^ (j >>> 32))) * 31) + (this.granted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "DeleteConsentResult(requestId=" + this.requestId + ", granted=" + this.granted + ")";
    }
}
