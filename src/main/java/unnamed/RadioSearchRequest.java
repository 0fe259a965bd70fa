/*
 * Value object describing one radio search: a query, item ids to exclude, an optional source key,
 * an optional mood, a sort mode and a generation number. equals and hashCode cover all six fields,
 * so requests that differ only in generation are distinct.
 */
package unnamed;

import java.util.Set;

public final class RadioSearchRequest {
    public final String query;
    public final Set excludedItemIds;
    public final String scopedSourceKey;
    public final DownloadSource selectedMood;
    public final SortMode sortMode;
    public final long requestGeneration;

    public RadioSearchRequest(String query, Set excludedItemIds, String scopedSourceKey, DownloadSource selectedMood, SortMode sortMode, long requestGeneration) {
        // Only excludedItemIds and sortMode are checked here; scopedSourceKey and selectedMood may
        // be null, and equals and hashCode handle that.
        excludedItemIds.getClass();
        sortMode.getClass();
        this.query = query;
        this.excludedItemIds = excludedItemIds;
        this.scopedSourceKey = scopedSourceKey;
        this.selectedMood = selectedMood;
        this.sortMode = sortMode;
        this.requestGeneration = requestGeneration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioSearchRequest)) {
            return false;
        }
        RadioSearchRequest radioSearchRequest = (RadioSearchRequest) obj;
        // equals and hashCode call methods on query directly, so query must be non-null for them.
        // Mood and sort mode are compared by identity and requestGeneration by value.
        return this.query.equals(radioSearchRequest.query) && PlaybackUtils.objectsEqual(this.excludedItemIds, radioSearchRequest.excludedItemIds) && PlaybackUtils.objectsEqual(this.scopedSourceKey, radioSearchRequest.scopedSourceKey) && this.selectedMood == radioSearchRequest.selectedMood && this.sortMode == radioSearchRequest.sortMode && this.requestGeneration == radioSearchRequest.requestGeneration;
    }

    @Override
    public final int hashCode() {
        int iHashCode = ((this.query.hashCode() * 31) + this.excludedItemIds.hashCode()) * 31;
        String str = this.scopedSourceKey;
        // A null source key adds 0 before the multiply, as does a null mood below.
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        DownloadSource downloadSource = this.selectedMood;
        int iHashCode3 = (iHashCode2 + (downloadSource != null ? downloadSource.hashCode() : 0)) * 31;
        long j = this.requestGeneration;
        // The long is folded by XOR of its halves: generation 1 contributes 1, and so does
        // 4,294,967,296, since its high half is 1 and its low half is 0.
        return ((iHashCode3 + this.sortMode.hashCode()) * 31) + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        String str = this.query;
        Set set = this.excludedItemIds;
        String str2 = this.scopedSourceKey;
        DownloadSource downloadSource = this.selectedMood;
        SortMode sortMode = this.sortMode;
        long j = this.requestGeneration;
        // Null key or mood print as the text null.
        StringBuilder sb = new StringBuilder("RadioSearchRequest(query=");
        sb.append(str);
        sb.append(", excludedItemIds=");
        sb.append(set);
        sb.append(", scopedSourceKey=");
        sb.append(str2);
        sb.append(", selectedMood=");
        sb.append(downloadSource);
        sb.append(", sortMode=");
        sb.append(sortMode);
        sb.append(", requestGeneration=");
        sb.append(j);
        sb.append(")");
        return sb.toString();
    }
}
