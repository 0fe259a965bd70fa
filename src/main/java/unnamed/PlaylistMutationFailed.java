/*
 * Value object carrying one Failure that can be passed wherever a SongAction or a PlayAction is
 * expected. Two instances are equal when their failures are equal, and the hash and string form
 * are taken from the failure alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistMutationFailed implements SongAction, PlayAction {
    public final Failure failure;

    public PlaylistMutationFailed(Failure failure) {
        this.failure = failure;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistMutationFailed)) {
            return false;
        }
        PlaylistMutationFailed playlistMutationFailed = (PlaylistMutationFailed) obj;
        // Intrinsics.areEqual compares with equals and treats two null references as equal.
        if (Intrinsics.areEqual(this.failure, playlistMutationFailed.failure)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.failure.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PlaylistMutationFailed(failure=" + this.failure + ")";
    }
}
