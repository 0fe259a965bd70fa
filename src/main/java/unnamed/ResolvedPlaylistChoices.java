/*
 * Record of one resolved playlist-choice request: its request id, the song ids it covered and the
 * choices found. All three fields take part in equality and hashing.
 */
package unnamed;

import java.util.List;

public final class ResolvedPlaylistChoices implements PlayAction {
    public final long requestId;
    public final List songIds;
    public final List choices;

    public ResolvedPlaylistChoices(long requestId, List songIds, List choices) {
        this.requestId = requestId;
        this.songIds = songIds;
        this.choices = choices;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ResolvedPlaylistChoices)) return false;
            ResolvedPlaylistChoices resolvedPlaylistChoices = (ResolvedPlaylistChoices)object;
            if (this.requestId != resolvedPlaylistChoices.requestId) return false;
            // songIds and choices must be non-null, since equals here and hashCode below call
            // methods on them.
            if (!this.songIds.equals(resolvedPlaylistChoices.songIds)) return false;
            if (!PlaybackUtils.objectsEqual(this.choices, resolvedPlaylistChoices.choices)) return false;
        }
        return true;
    }

    public final int hashCode() {
        long l = this.requestId;
        // Folds the long id to an int the way Long.hashCode does and scales it by 31. For example,
        // an id of 2^32 + 5 gives 1 XOR 5 = 4, which becomes 124 before songIds and choices are
        // mixed in.
        int n = (int)(l ^ l >>> 32) * 31;
        int combined = CommonUtils2.combineHash(n, 31, this.songIds);
        return this.choices.hashCode() + combined;
    }

    public final String toString() {
        return "PlaylistChoicesResolved(requestId=" + this.requestId + ", songIds=" + this.songIds + ", choices=" + this.choices + ")";
    }
}
