/*
 * Immutable value describing a request to start radio playback. It holds the station, the queue
 * and index it came from, source and genre ids, and navigation target fields and texts. equals,
 * hashCode and toString cover every field, as in a data class. A second constructor takes a bit
 * mask that swaps chosen arguments for defaults, and both constructors set restorePodcastProgress
 * to true.
 */
package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.List;

public final class RadioPlaybackStartRequest
{
    public final Station station;
    public final List sourceQueue;
    /**
     * -1 is the value used when the mask drops the index.
     */
    public final int sourceIndex;
    public final String sourceType;
    public final String sourceGenreId;
    public final String sourceSubGenreId;
    public final String navigationTargetType;
    public final String navigationTargetKey;
    public final String navigationTitle;
    public final String navigationSubtitle;
    public final String navigationFilterId;
    public final String navigationEmptyMessage;
    /**
     * Never set from an argument, since both constructors leave it true, yet it still takes part
     * in equals and hashCode.
     */
    public final boolean restorePodcastProgress;
    
    // Each set bit in mask replaces the matching argument with its default value.
    public RadioPlaybackStartRequest(final Station station, List sourceQueue, int sourceIndex, String sourceType, String sourceGenreId, String sourceSubGenreId, String navigationTargetType, String navigationTargetKey, String navigationTitle, String navigationSubtitle, String navigationFilterId, String navigationEmptyMessage, final int mask) {
        // Bit 0 is never read, so station is always kept. Bit 1 nulls sourceQueue, bit 2 sets
        // sourceIndex to -1, and bits 3 to 11 blank the nine strings in parameter order. Mask 6
        // (bits 1 and 2) gives a null queue and index -1 with every string as passed; mask 4088
        // blanks all nine strings.
        this(station, (mask >>> 1 & 0x1) != 0x0 ? null : sourceQueue, (mask >>> 2 & 0x1) != 0x0 ? -1 : sourceIndex, (mask >>> 3 & 0x1) != 0x0 ? "" : sourceType, ((mask >>> 4 & 0x1) != 0x0) ? "" : sourceGenreId, ((mask >>> 5 & 0x1) != 0x0) ? "" : sourceSubGenreId, ((mask >>> 6 & 0x1) != 0x0) ? "" : navigationTargetType, ((mask >>> 7 & 0x1) != 0x0) ? "" : navigationTargetKey, ((mask >>> 8 & 0x1) != 0x0) ? "" : navigationTitle, ((mask >>> 9 & 0x1) != 0x0) ? "" : navigationSubtitle, ((mask >>> 10 & 0x1) != 0x0) ? "" : navigationFilterId, ((mask >>> 11 & 0x1) != 0x0) ? "" : navigationEmptyMessage);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof RadioPlaybackStartRequest) {
                final RadioPlaybackStartRequest other = (RadioPlaybackStartRequest)o;
                // The station, queue and strings are compared null-safely through objectsEqual,
                // while sourceIndex and the flag use ==.
                if (PlaybackUtils.objectsEqual(this.station, other.station) && PlaybackUtils.objectsEqual(this.sourceQueue, other.sourceQueue) && this.sourceIndex == other.sourceIndex && PlaybackUtils.objectsEqual(this.sourceType, other.sourceType) && PlaybackUtils.objectsEqual(this.sourceGenreId, other.sourceGenreId) && PlaybackUtils.objectsEqual(this.sourceSubGenreId, other.sourceSubGenreId) && PlaybackUtils.objectsEqual(this.navigationTargetType, other.navigationTargetType) && PlaybackUtils.objectsEqual(this.navigationTargetKey, other.navigationTargetKey) && PlaybackUtils.objectsEqual(this.navigationTitle, other.navigationTitle) && PlaybackUtils.objectsEqual(this.navigationSubtitle, other.navigationSubtitle) && PlaybackUtils.objectsEqual(this.navigationFilterId, other.navigationFilterId) && PlaybackUtils.objectsEqual(this.navigationEmptyMessage, other.navigationEmptyMessage) && this.restorePodcastProgress == other.restorePodcastProgress) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // station must be non-null here because its hashCode is called directly; a null queue
        // contributes 0 instead.
        final int hashCode = this.station.hashCode() * 31;
        final List sourceQueue = this.sourceQueue;
        // Each hashStep call takes the running hash, 31 and the next string field, in declaration
        // order. 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return Logger2.hashStep(Logger2.hashStep(Logger2.hashStep(Logger2.hashStep(Logger2.hashStep(Logger2.hashStep(Logger2.hashStep(Logger2.hashStep(Logger2.hashStep(((hashCode + ((sourceQueue == null) ? 0 : sourceQueue.hashCode())) * 31 + this.sourceIndex) * 31, 31, this.sourceType), 31, this.sourceGenreId), 31, this.sourceSubGenreId), 31, this.navigationTargetType), 31, this.navigationTargetKey), 31, this.navigationTitle), 31, this.navigationSubtitle), 31, this.navigationFilterId), 31, this.navigationEmptyMessage) + (this.restorePodcastProgress ? 1231 : 1237);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("RadioPlaybackStartRequest(station=");
        sb.append(this.station);
        sb.append(", sourceQueue=");
        sb.append(this.sourceQueue);
        sb.append(", sourceIndex=");
        sb.append(this.sourceIndex);
        sb.append(", sourceType=");
        sb.append(this.sourceType);
        sb.append(", sourceGenreId=");
        // The labels passed to appendPair continue the field order started above and stop just
        // before restorePodcastProgress.
        Logger2.appendPair(sb, this.sourceGenreId, ", sourceSubGenreId=", this.sourceSubGenreId, ", navigationTargetType=");
        Logger2.appendPair(sb, this.navigationTargetType, ", navigationTargetKey=", this.navigationTargetKey, ", navigationTitle=");
        Logger2.appendPair(sb, this.navigationTitle, ", navigationSubtitle=", this.navigationSubtitle, ", navigationFilterId=");
        Logger2.appendPair(sb, this.navigationFilterId, ", navigationEmptyMessage=", this.navigationEmptyMessage, ", restorePodcastProgress=");
        return AppUtils2.appendAndGet(sb, this.restorePodcastProgress, ")");
    }
    
    /**
     * Takes every field except restorePodcastProgress, which is fixed to true.
     */
    public RadioPlaybackStartRequest(final Station station, final List sourceQueue, final int sourceIndex, final String sourceType, final String sourceGenreId, final String sourceSubGenreId, final String navigationTargetType, final String navigationTargetKey, final String navigationTitle, final String navigationSubtitle, final String navigationFilterId, final String navigationEmptyMessage) {
        this.station = station;
        this.sourceQueue = sourceQueue;
        this.sourceIndex = sourceIndex;
        this.sourceType = sourceType;
        this.sourceGenreId = sourceGenreId;
        this.sourceSubGenreId = sourceSubGenreId;
        this.navigationTargetType = navigationTargetType;
        this.navigationTargetKey = navigationTargetKey;
        this.navigationTitle = navigationTitle;
        this.navigationSubtitle = navigationSubtitle;
        this.navigationFilterId = navigationFilterId;
        this.navigationEmptyMessage = navigationEmptyMessage;
        this.restorePodcastProgress = true;
    }
}
