/*
 * A SongAction that carries a Failure. Equality, hash and text all defer to that failure, so two
 * instances are equal exactly when their failures are equal.
 */
package unnamed;

public final class PlaybackActionFailed implements SongAction {
    public final Failure failure;

    public PlaybackActionFailed(Failure failure) {
        // Must be non-null, because equals and hashCode call the failure directly.
        this.failure = failure;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PlaybackActionFailed) && this.failure.equals(((PlaybackActionFailed) obj).failure);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.failure.hashCode();
    }

    @Override
    public final String toString() {
        return "PlaybackActionFailed(failure=" + this.failure + ")";
    }
}
