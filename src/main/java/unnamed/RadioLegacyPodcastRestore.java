/*
 * Value record of a legacy podcast restore, holding identifiers, show title and subtitle, feed
 * URL, a selected index and a queue list, with field-by-field equality, hashing and a readable
 * string.
 */
package unnamed;

import java.util.ArrayList;

public final class RadioLegacyPodcastRestore {
    public final String feedUrl;
    public final String legacyId;
    public final ArrayList queue;
    public final int selectedIndex;
    public final String showId;
    public final String showSubtitle;
    public final String showTitle;
    public final String stationId;

    /**
     * The parameter order differs from the field declaration order. The list is stored as given,
     * so later changes to it also change equals and hashCode results.
     */
    public RadioLegacyPodcastRestore(String str, String str2, String str3, String str4, String str5, String str6, int i, ArrayList arrayList) {
        this.legacyId = str;
        this.stationId = str2;
        this.showId = str3;
        this.showTitle = str4;
        this.showSubtitle = str5;
        this.feedUrl = str6;
        this.selectedIndex = i;
        this.queue = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioLegacyPodcastRestore)) {
            return false;
        }
        RadioLegacyPodcastRestore radioLegacyPodcastRestore = (RadioLegacyPodcastRestore) obj;
        // All six strings and the queue are dereferenced, so none may be null. Queue equality uses
        // ArrayList.equals, so both element order and element equality count.
        return this.legacyId.equals(radioLegacyPodcastRestore.legacyId) && this.stationId.equals(radioLegacyPodcastRestore.stationId) && this.showId.equals(radioLegacyPodcastRestore.showId) && this.showTitle.equals(radioLegacyPodcastRestore.showTitle) && this.showSubtitle.equals(radioLegacyPodcastRestore.showSubtitle) && this.feedUrl.equals(radioLegacyPodcastRestore.feedUrl) && this.selectedIndex == radioLegacyPodcastRestore.selectedIndex && this.queue.equals(radioLegacyPodcastRestore.queue);
    }

    public final int hashCode() {
        // Folds the strings in the same order as equals, starting from legacyId's hash times 31.
        // selectedIndex is added before the last multiply by 31, and the queue hash is added after
        // it, so equal objects get equal hashes.
        return this.queue.hashCode() + ((HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(this.legacyId.hashCode() * 31, 31, this.stationId), 31, this.showId), 31, this.showTitle), 31, this.showSubtitle), 31, this.feedUrl) + this.selectedIndex) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RadioLegacyPodcastRestore(legacyId=");
        sb.append(this.legacyId);
        sb.append(", stationId=");
        sb.append(this.stationId);
        sb.append(", showId=");
        sb.append(this.showId);
        sb.append(", showTitle=");
        sb.append(this.showTitle);
        sb.append(", showSubtitle=");
        sb.append(this.showSubtitle);
        sb.append(", feedUrl=");
        sb.append(this.feedUrl);
        sb.append(", selectedIndex=");
        sb.append(this.selectedIndex);
        sb.append(", queue=");
        sb.append(this.queue);
        sb.append(")");
        return sb.toString();
    }
}
