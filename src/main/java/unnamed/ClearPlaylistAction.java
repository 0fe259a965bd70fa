/*
 * Value object for a playlist-clearing edit, identified by playlist id and PlaylistType. Equality,
 * hashing and text form all derive from those two fields.
 */
package unnamed;

public final class ClearPlaylistAction implements PlaylistEdit {
    public final long playlistId;
    public final PlaylistType type;

    public ClearPlaylistAction(long playlistId, PlaylistType type) {
        this.playlistId = playlistId;
        this.type = type;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ClearPlaylistAction)) return false;
            ClearPlaylistAction that = (ClearPlaylistAction) other;
            if (!PlaylistIdUtils.sameId(this.playlistId, that.playlistId)) return false;
            // Enum-style identity comparison of the types.
            if (this.type != that.type) return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as 31 * hashLong(id) + type.hashCode(), so a null type makes hashCode throw.
        int idHash = MessageFormatter.hashLong(this.playlistId) * 31;
        return this.type.hashCode() + idHash;
    }

    public final String toString() {
        return "Clear(playlistId=" + PlaylistIdUtils.format(this.playlistId) + ", type=" + this.type + ")";
    }
}
