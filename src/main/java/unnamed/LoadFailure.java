/*
 * Pairs a load failure with the item count known when it happened; two instances are equal when
 * both the throwable and the count are equal.
 */
package unnamed;

/**
 * A load that failed, with the number of items known at the time.
 */
public final class LoadFailure {
    public final Throwable failure;
    public final int count;

    public LoadFailure(Throwable failure, int count) {
        this.failure = failure;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LoadFailure)) {
            return false;
        }
        LoadFailure that = (LoadFailure) other;
        // The count is boxed for Objects.equals, so two equal ints compare equal, matching the
        // hash built from the same two fields.
        return java.util.Objects.equals(failure, that.failure) && java.util.Objects.equals(count, that.count);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(failure, count);
    }
}
