/*
 * A value pair compared by content: equals, hashCode and toString all read snapshot and items, so
 * two results built from equal fields match, as SnapshotLoaded's equality relies on.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * A loaded mood snapshot and the source rows it was ranked from. Equality covers both fields.
 */
public final class SnapshotResult {
    public final RadioSnapshot snapshot;
    public final List items;

    public SnapshotResult(RadioSnapshot snapshot, List items) {
        this.snapshot = snapshot;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SnapshotResult)) return false;
        SnapshotResult other = (SnapshotResult) obj;
        // items goes through Objects.equals, so two null lists compare equal.
        return snapshot.equals(other.snapshot) && Objects.equals(items, other.items);
    }

    @Override
    public final int hashCode() {
        // Reads the same two fields as equals, keeping the two consistent.
        return CommonUtils2.combineHash(snapshot.hashCode() * 31, 31, items);
    }

    @Override
    public final String toString() {
        return "SnapshotResult(snapshot=" + snapshot + ", items=" + items + ")";
    }
}
