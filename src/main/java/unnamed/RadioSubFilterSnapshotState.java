/*
 * Immutable snapshot of a radio sub-filter's loaded item list, tagged with a generation counter, a
 * source key and a filter id, and compared by value across all five fields.
 */
package unnamed;

import java.util.List;

public final class RadioSubFilterSnapshotState {

    public final int generation;
    public final String sourceKey;
    public final String filterId;
    public final List items;
    public final boolean loaded;

    public RadioSubFilterSnapshotState(int generation, String sourceKey, String filterId, List items, boolean loaded) {
        this.generation = generation;
        this.sourceKey = sourceKey;
        this.filterId = filterId;
        // The list reference is stored as given, so a caller that later changes the list also
        // changes this snapshot's equality and hash.
        this.items = items;
        this.loaded = loaded;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RadioSubFilterSnapshotState)) return false;
        RadioSubFilterSnapshotState other = (RadioSubFilterSnapshotState) obj;
        // Snapshots with identical content but different generations are unequal, so a newer
        // generation always counts as a change.
        if (this.generation != other.generation) return false;
        if (!PlaybackUtils.objectsEqual(this.sourceKey, other.sourceKey)) return false;
        if (!PlaybackUtils.objectsEqual(this.filterId, other.filterId)) return false;
        if (!PlaybackUtils.objectsEqual(this.items, other.items)) return false;
        return this.loaded == other.loaded;
    }

    public final int hashCode() {
        // Folds the fields into the hash in declaration order with multiplier 31 through helper
        // methods, then adds 1231 or 1237 for loaded as Boolean.hashCode does. Any field added to
        // equals needs a matching step here.
        int hash = Logger2.combineStringHash(this.generation * 31, 31, this.sourceKey);
        hash = Logger2.combineStringHash(hash, 31, this.filterId);
        hash = CommonUtils2.combineHash(hash, 31, this.items);
        hash = hash + (this.loaded ? 1231 : 1237);
        return hash;
    }
    public final String toString() { 
        StringBuilder sb = new StringBuilder("RadioSubFilterSnapshotState(generation=");
        sb.append(this.generation);
        sb.append(", sourceKey=");
        sb.append(this.sourceKey);
        sb.append(", filterId=");
        sb.append(this.filterId);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", loaded=");
        return AppUtils2.appendAndGet(sb, this.loaded, ")");
    }
}
