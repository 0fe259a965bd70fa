package unnamed;

/**
 * Browse key for a playlist. Equality, hashing and text depend only on playlistId.
 */
public final class PlaylistId2 implements BrowseTarget {
    public final long playlistId;

    public PlaylistId2(long playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another PlaylistId2 can be equal. The class is final, so no subclass can break
        // symmetry.
        if (!(other instanceof PlaylistId2)) {
            return false;
        }
        return PlaylistIdUtils.sameId(this.playlistId, ((PlaylistId2) other).playlistId);
    }

    @Override
    public final int hashCode() {
        return MessageFormatter.hash(this.playlistId);
    }

    @Override
    public final String toString() {
        return MessageFormatter.concat("Playlist(id=", PlaylistIdUtils.format(this.playlistId), ")");
    }
}
