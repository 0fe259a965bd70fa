/*
 * A value action naming a song position in a playlist, with equality, hash and text built from
 * both fields.
 */
package unnamed;

/**
 * Starts dragging the song at index of the playlist to a new place.
 */
public final class ReorderEffect implements PlayAction {
    public final long playlistId;
    public final int index;

    public ReorderEffect(long playlistId, int index) {
        this.playlistId = playlistId;
        this.index = index;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ReorderEffect && playlistId == ((ReorderEffect) o).playlistId && index == ((ReorderEffect) o).index);
    }

    @Override
    public final int hashCode() {
        // The id's hash times 31 plus index: (1, 2) hashes to 33 and (2, 1) to 63.
        return Long.hashCode(playlistId) * 31 + index;
    }

    @Override
    public final String toString() {
        return "ReorderEffect(playlistId=" + playlistId + ", index=" + index + ")";
    }
}
