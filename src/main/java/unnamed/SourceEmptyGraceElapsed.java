/*
 * Grace state meaning the podcast source's empty-grace period ended, carrying its
 * PodcastSourceEmptyGraceResult. Equality, hashing and toString all come from that result, which
 * must be non-null.
 */
package unnamed;

public final class SourceEmptyGraceElapsed implements GraceState {
    public final PodcastSourceEmptyGraceResult result;

    public SourceEmptyGraceElapsed(PodcastSourceEmptyGraceResult podcastSourceEmptyGraceResult) {
        this.result = podcastSourceEmptyGraceResult;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SourceEmptyGraceElapsed) && this.result.equals(((SourceEmptyGraceElapsed) other).result);
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "SourceEmptyGraceElapsed(result=" + this.result + ")";
    }
}
