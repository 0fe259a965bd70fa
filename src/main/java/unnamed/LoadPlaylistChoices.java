/*
 * Action carrying a request id and a list of song ids, with value equality over both fields.
 */
package unnamed;

import java.util.List;

public final class LoadPlaylistChoices implements BrowseAction {
    public final long requestId;
    /**
     * Must be non-null, because equals and hashCode call its methods.
     */
    public final List songIds;

    public LoadPlaylistChoices(long requestId, List songIds) {
        this.requestId = requestId;
        this.songIds = songIds;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LoadPlaylistChoices) {
                LoadPlaylistChoices other = (LoadPlaylistChoices) o;
                return requestId == other.requestId
                        && songIds.equals(other.songIds);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long requestId = this.requestId;
        // The long is folded to an int by XORing its high and low halves, times 31, plus the list
        // hash; requestId 1 gives 31 plus the list hash.
        return songIds.hashCode() + (int) (requestId ^ (requestId >>> 32)) * 31;
    }

    @Override
    public final String toString() {
        return "LoadPlaylistChoices(requestId=" + requestId + ", songIds=" + songIds + ")";
    }
}
