/*
 * A value type for a playlist reorder: two moves are equal when the playlist id and both indexes
 * match, the hash mixes the same three fields, and the text form shows the id through
 * PlaylistIdUtils.
 */
package unnamed;

/**
 * Moves one song of a user playlist, by its index in the playlist's stored order, from fromIndex
 * to toIndex.
 */
public final class MoveAction implements PlayAction {
    public final long playlistId;
    public final int fromIndex;
    public final int toIndex;

    public MoveAction(long playlistId, int fromIndex, int toIndex) {
        this.playlistId = playlistId;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof too, so it is simply unequal.
        if (!(other instanceof MoveAction)) {
            return false;
        }
        MoveAction that = (MoveAction) other;
        return playlistId == that.playlistId && fromIndex == that.fromIndex && toIndex == that.toIndex;
    }

    @Override
    public int hashCode() {
        // Example: playlistId 1, fromIndex 2, toIndex 3 gives (1 × 31 + 2) × 31 + 3 = 1026.
        return (Long.hashCode(playlistId) * 31 + fromIndex) * 31 + toIndex;
    }

    @Override
    public String toString() {
        return "Move(playlistId=" + PlaylistIdUtils.format(playlistId) + ", fromIndex=" + fromIndex + ", toIndex=" + toIndex + ")";
    }
}
