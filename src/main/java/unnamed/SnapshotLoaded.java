package unnamed;

/**
 * A loaded mood snapshot, as an event of the browse screen. Equality goes through result.
 */
public final class SnapshotLoaded implements Browse3RadioAsyncResult {
    public final SnapshotResult result;

    public SnapshotLoaded(SnapshotResult result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SnapshotLoaded && result.equals(((SnapshotLoaded) obj).result));
    }

    @Override
    public final int hashCode() {
        return result.hashCode();
    }

    @Override
    public final String toString() {
        return "SnapshotLoaded(result=" + result + ")";
    }
}
