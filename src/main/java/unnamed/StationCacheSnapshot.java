/*
 * An immutable value that pairs a station list with its update timestamp and compares, hashes and
 * prints both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class StationCacheSnapshot {

    public final ArrayList stations;
    public final long updatedAt;

    public StationCacheSnapshot(long updatedAt, ArrayList stations) {
        this.updatedAt = updatedAt;
        this.stations = stations;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StationCacheSnapshot)) {
            return false;
        }
        StationCacheSnapshot wrapper = (StationCacheSnapshot) other;
        return this.stations.equals(wrapper.stations) && this.updatedAt == wrapper.updatedAt;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit timestamp the way Long.hashCode does (2^32+5 gives 4), then adds 31
        // times the list's hash.
        return (((int) (this.updatedAt ^ (this.updatedAt >>> 32))) + (this.stations.hashCode() * 31));
    }

    @Override
    public final String toString() {
        return "StationCacheSnapshot(stations=" + this.stations + ", updatedAt=" + this.updatedAt + ')';
    }
}
