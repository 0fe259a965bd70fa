/*
 * A value type for a removal edit that pairs a playlist id with a member list and compares both by
 * value.
 */
package unnamed;

import java.util.ArrayList;

public final class RemoveSongsRequest implements PlaylistEdit {
    public final ArrayList members;
    public final long playlistId;

    public RemoveSongsRequest(long j, ArrayList arrayList) {
        this.playlistId = j;
        this.members = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RemoveSongsRequest) {
                RemoveSongsRequest removeSongsRequest = (RemoveSongsRequest) obj;
                // Ids are compared with PlaylistIdUtils.sameId rather than ==, and members with
                // the list's own equals, which checks elements in order.
                if (PlaylistIdUtils.sameId(this.playlistId, removeSongsRequest.playlistId) && this.members.equals(removeSongsRequest.members)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the id hash plus the members hash; an id hash of 2 and a members hash
        // of 5 give 67.
        return this.members.hashCode() + (MessageFormatter.hashLong(this.playlistId) * 31);
    }

    @Override
    public final String toString() {
        return "RemoveSongs(playlistId=" + PlaylistIdUtils.format(this.playlistId) + ", members=" + this.members + ")";
    }
}
