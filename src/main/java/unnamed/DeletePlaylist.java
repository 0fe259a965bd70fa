package unnamed;

/**
 * Deletes a user playlist with its items.
 */
public final class DeletePlaylist {
    public final long playlistId;

    public DeletePlaylist(long playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeletePlaylist && ((DeletePlaylist) other).playlistId == playlistId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(playlistId);
    }
}
