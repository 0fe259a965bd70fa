/*
 * Wraps a Timestamp as a comparable version. Ordering and equality both come from
 * Timestamp.compareWith, and ZERO is built from Timestamp(0, 0).
 */
package unnamed;

public final class SnapshotVersion implements Comparable {
    public static final SnapshotVersion ZERO = new SnapshotVersion(new Timestamp(0, 0));

    public final Timestamp timestamp;

    public SnapshotVersion(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public final int compareToVersion(SnapshotVersion snapshotVersion) {
        return this.timestamp.compareWith(snapshotVersion.timestamp);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Passing anything other than a SnapshotVersion throws ClassCastException.
        return compareToVersion((SnapshotVersion) obj);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SnapshotVersion)) {
            return false;
        }
        // Equality uses the same compareWith test as ordering, so compareTo returns 0 exactly when
        // equals is true.
        if (this.timestamp.compareWith(((SnapshotVersion) obj).timestamp) == 0) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.timestamp.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SnapshotVersion(seconds=");
        Timestamp timestamp = this.timestamp;
        sb.append(timestamp.seconds);
        sb.append(", nanos=");
        return StringFormatter.appendWithSuffix(timestamp.nanoseconds, ")", sb);
    }
}
