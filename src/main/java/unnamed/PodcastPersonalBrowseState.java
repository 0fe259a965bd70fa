/*
 * Immutable snapshot of a podcast personal browse view: the source, its playlists, the selected
 * and requested playlist ids, the loaded items and a loaded flag, with value equality.
 */
package unnamed;

import java.util.List;

public final class PodcastPersonalBrowseState {
    public final PodcastSource source;
    public final List items;
    public final boolean loaded;
    public final List playlists;
    public final Long selectedPlaylistId;
    public final Long requestedPlaylistId;

    public PodcastPersonalBrowseState(PodcastSource source, List playlists, Long selectedPlaylistId, Long requestedPlaylistId, List items, boolean loaded) {
        this.source = source;
        this.playlists = playlists;
        this.selectedPlaylistId = selectedPlaylistId;
        this.requestedPlaylistId = requestedPlaylistId;
        this.items = items;
        this.loaded = loaded;
    }

    /**
     * Defaulting constructor driven by mask i: bit 8 makes the requested id copy the selected id,
     * and bit 32 sets loaded to false, otherwise true. Example: i = 40 gives requested = l and
     * loaded = false; i = 0 keeps l2 and loaded = true.
     */
    public PodcastPersonalBrowseState(PodcastSource podcastSource, List list, Long l, Long l2, List list2, int i) {
        this(podcastSource, list, l, (i & 8) != 0 ? l : l2, list2, (i & 32) == 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PodcastPersonalBrowseState)) {
            return false;
        }

        PodcastPersonalBrowseState other = (PodcastPersonalBrowseState) obj;

        // Source is compared by identity, the other fields with objectsEqual, in field order.
        if (this.source != other.source) {
            return false;
        } else if (!PlaybackUtils.objectsEqual(this.playlists, other.playlists)) {
            return false;
        } else if (!PlaybackUtils.objectsEqual(this.selectedPlaylistId, other.selectedPlaylistId)) {
            return false;
        } else if (!PlaybackUtils.objectsEqual(this.requestedPlaylistId, other.requestedPlaylistId)) {
            return false;
        } else if (!PlaybackUtils.objectsEqual(this.items, other.items)) {
            return false;
        } else {
            return this.loaded == other.loaded;
        }
    }

    @Override
    public final int hashCode() {
        // Folds each field into a 31-multiplier hash in the same order as equals; null ids count
        // as 0 and loaded adds 1231 or 1237 as Boolean.hashCode does. source must not be null.
        int result = this.source.hashCode();
        result = CommonUtils2.combineHash(result * 31, 31, this.playlists);
        
        Long selectedId = this.selectedPlaylistId;
        int selectedHash = (result + (selectedId == null ? 0 : selectedId.hashCode())) * 31;
        Long requestedId = this.requestedPlaylistId;
        
        result = selectedHash + (requestedId == null ? 0 : requestedId.hashCode());
        
        result = CommonUtils2.combineHash(result * 31, 31, this.items);
        return result + (this.loaded ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "PodcastPersonalBrowseState(source=" + this.source + ", playlists=" + this.playlists + ", selectedPlaylistId=" + this.selectedPlaylistId + ", requestedPlaylistId=" + this.requestedPlaylistId + ", items=" + this.items + ", loaded=" + this.loaded + ")";
    }
}
