/*
 * Records that the mutation with a given request id ended in a Failure, as one MutationResult. Two
 * instances are equal only when both the id and the failure match.
 */
package unnamed;

public final class MutationFailed implements MutationResult {
    public final long requestId;
    public final Failure failure;

    public MutationFailed(long requestId2, Failure failure2) {
        this.requestId = requestId2;
        this.failure = failure2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MutationFailed) && this.requestId == ((MutationFailed) obj).requestId && this.failure.equals(((MutationFailed) obj).failure);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long j = this.requestId;
        // The long id is folded to an int by XORing its high and low halves, the same way
        // Long.hashCode does. That is multiplied by 31 and added to the failure's hash, so
        // requestId 1 gives 31 plus failure.hashCode().
        return this.failure.hashCode() + (((int) (j ^ (j >>> 32))) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MutationFailed(requestId=" + this.requestId + ", failure=" + this.failure + ")";
    }
}
