/*
 * Immutable station section with an id, title, station list, playlist id and total count. Equality
 * covers all five fields. toString also prints a selectable flag that is fixed to false.
 */
package unnamed;

import java.util.List;

public final class RadioLibraryStationSection {
    public final String sectionId;
    public final String title;
    public final List stations;
    public final long playlistId;
    public final int totalCount;

    public RadioLibraryStationSection(String sectionId, String title, List stations, long playlistId, int totalCount) {
        this.sectionId = sectionId;
        this.title = title;
        this.stations = stations;
        this.playlistId = playlistId;
        this.totalCount = totalCount;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof RadioLibraryStationSection) {
            RadioLibraryStationSection other = (RadioLibraryStationSection)object;
            // sectionId, title and stations must not be null, because equals and hashCode call
            // methods on them directly.
            if (!this.sectionId.equals(other.sectionId)) return false;
            if (!this.title.equals(other.title)) return false;
            if (!this.stations.equals(other.stations)) return false;
            if (this.playlistId != other.playlistId) return false;
            if (this.totalCount != other.totalCount) return false;
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The playlistId term folds the long into an int by XORing its halves, so a playlistId of
        // 3 contributes 3 before the final scaling by 31. totalCount is added last, unscaled.
        int stationsHash = this.stations.hashCode();
        // 1237 is the hash of the always-false "selectable" flag
        return (((Logger2.combineHash(this.sectionId.hashCode() * 31, 31, this.title) + stationsHash) * 31 + 1237) * 31 + (int)(this.playlistId ^ this.playlistId >>> 32)) * 31 + this.totalCount;
    }

    public final String toString() {
        return "RadioLibraryStationSection(id=" + this.sectionId + ", title=" + this.title + ", stations=" + this.stations + ", selectable=false, playlistId=" + this.playlistId + ", totalCount=" + this.totalCount + ")";
    }
}
