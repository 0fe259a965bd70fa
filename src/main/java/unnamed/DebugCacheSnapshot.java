/*
 * Holds a debug snapshot of a cache entry as a value type: equals, hashCode and toString all use
 * the same five fields.
 */
package unnamed;

import java.util.ArrayList;

public final class DebugCacheSnapshot {
    public final String canonicalSourceKey;
    public final String expectedVersion;
    public final ArrayList items;
    public final int rowCount;
    public final SongInfo state;

    public DebugCacheSnapshot(String str, String str2, int i, ArrayList arrayList, SongInfo songInfo) {
        // Only the key is null-checked here; equals and hashCode call methods on expectedVersion
        // and items directly, so those must be non-null too, while state may be null.
        str.getClass();
        this.canonicalSourceKey = str;
        this.expectedVersion = str2;
        this.rowCount = i;
        this.items = arrayList;
        this.state = songInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DebugCacheSnapshot) {
                DebugCacheSnapshot debugCacheSnapshot = (DebugCacheSnapshot) obj;
                if (PlaybackUtils.objectsEqual(this.canonicalSourceKey, debugCacheSnapshot.canonicalSourceKey) && this.expectedVersion.equals(debugCacheSnapshot.expectedVersion) && this.rowCount == debugCacheSnapshot.rowCount && this.items.equals(debugCacheSnapshot.items) && PlaybackUtils.objectsEqual(this.state, debugCacheSnapshot.state)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with the usual 31 multiplier in declaration order, and a null state
        // adds nothing, matching equals, which treats two null states as equal.
        int d = (this.items.hashCode() + ((Logger2.combineHash(this.canonicalSourceKey.hashCode() * 31, 31, this.expectedVersion) + this.rowCount) * 31)) * 31;
        SongInfo songInfo = this.state;
        if (songInfo == null) {
            return d;
        }
        return songInfo.hashCode() + d;
    }

    @Override
    public final String toString() {
        return StringConcat.builderOf("DebugCacheSnapshot(canonicalSourceKey=", this.canonicalSourceKey, ", expectedVersion=", this.expectedVersion, ", rowCount=").append(this.rowCount)
                .append(", items=").append(this.items).append(", state=").append(this.state).append(")").toString();
    }
}
