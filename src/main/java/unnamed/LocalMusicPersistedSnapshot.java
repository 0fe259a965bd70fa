/*
 * Groups persisted local-music state into one value that compares and hashes over all four fields.
 * The collections are stored as given, not copied, so later changes to them also change this
 * snapshot's equality and hash.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class LocalMusicPersistedSnapshot {
    public final Map metadataOverridesByPath;
    public final List visibilityRules;
    public final Map playStatsBySongId;
    public final long minimumDurationMs;

    public LocalMusicPersistedSnapshot(Map map, List list, Map map2, long j) {
        // getClass() throws NullPointerException for a null map or list, so the three collections
        // must be non-null; the long is not checked, and zero or a negative value passes.
        map.getClass();
        list.getClass();
        map2.getClass();
        this.metadataOverridesByPath = map;
        this.visibilityRules = list;
        this.playStatsBySongId = map2;
        this.minimumDurationMs = j;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalMusicPersistedSnapshot)) {
            return false;
        }
        LocalMusicPersistedSnapshot other = (LocalMusicPersistedSnapshot) o;
        if (!PlaybackUtils.objectsEqual(this.metadataOverridesByPath, other.metadataOverridesByPath)) {
            return false;
        }
        if (!PlaybackUtils.objectsEqual(this.visibilityRules, other.visibilityRules)) {
            return false;
        }
        if (!PlaybackUtils.objectsEqual(this.playStatsBySongId, other.playStatsBySongId)) {
            return false;
        }
        // Durations compare exactly, so two snapshots with the same collections but durations of 0
        // and 1 ms are not equal.
        return this.minimumDurationMs == other.minimumDurationMs;
    }

    @Override
    public final int hashCode() {
        int combined = Logger2.combine(this.metadataOverridesByPath.hashCode() * 31, 31, this.visibilityRules);
        return ((this.playStatsBySongId.hashCode() + combined) * 31) + Long.hashCode(this.minimumDurationMs);
    }

    @Override
    public final String toString() {
        return "LocalMusicPersistedSnapshot(metadataOverridesByPath=" + this.metadataOverridesByPath + ", visibilityRules=" + this.visibilityRules + ", playStatsBySongId=" + this.playStatsBySongId + ", minimumDurationMs=" + this.minimumDurationMs + ")";
    }
}
