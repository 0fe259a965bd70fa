/*
 * Value object that names a playlist by its numeric id. Equality, hashing and text form are each
 * delegated to helper utilities applied to that one id.
 */
package unnamed;

public final class PlaylistRef implements BrowseTarget {
    public final long playlistId;

    public PlaylistRef(long playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another PlaylistRef can be equal. The class is final, so no subclass can break
        // symmetry.
        if (!(other instanceof PlaylistRef)) {
            return false;
        }
        return PlaylistIdUtils.sameId(this.playlistId, ((PlaylistRef) other).playlistId);
    }

    @Override
    public final int hashCode() {
        // Hashes the same single field that equals compares.
        return MessageFormatter.hash(this.playlistId);
    }

    @Override
    public final String toString() {
        // Produces text such as "Playlist(id=…)", with the id formatted by PlaylistIdUtils.format.
        return MessageFormatter.concat("Playlist(id=", PlaylistIdUtils.format(this.playlistId), ")");
    }
}
