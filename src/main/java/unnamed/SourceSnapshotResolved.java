/*
 * Immutable value that pairs a SourceSnapshot with a content-available flag; equals, hashCode and
 * toString all cover both fields.
 */
package unnamed;

public final class SourceSnapshotResolved implements RemoteSearchResultSource {
    public final boolean contentAvailable;
    public final SourceSnapshot snapshot;

    public SourceSnapshotResolved(SourceSnapshot snapshot, boolean contentAvailable) {
        this.snapshot = snapshot;
        this.contentAvailable = contentAvailable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SourceSnapshotResolved)) {
            return false;
        }
        SourceSnapshotResolved sourceSnapshotResolved = (SourceSnapshotResolved) o;
        if (!PlaybackUtils.objectsEqual(snapshot, sourceSnapshotResolved.snapshot)) {
            return false;
        }
        return contentAvailable == sourceSnapshotResolved.contentAvailable;
    }

    @Override
    public final int hashCode() {
        SourceSnapshot sourceSnapshot = snapshot;
        // A null snapshot hashes as 0, and the flag uses Boolean's 1231/1237. For example, a null
        // snapshot with true gives 0*31+1231 = 1231.
        return ((sourceSnapshot == null ? 0 : sourceSnapshot.hashCode()) * 31) + (contentAvailable ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "SourceSnapshotResolved(snapshot=" + snapshot + ", contentAvailable=" + contentAvailable + ")";
    }
}
