package unnamed;

/**
 * Asks to delete the local playlist playlistId (confirmed in the local music screen's dialog), and
 * deletes it with its items.
 */
public class DeletePlaylistAction implements PlayAction {
    public long playlistId;

    public DeletePlaylistAction(long playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeletePlaylistAction && ((DeletePlaylistAction) other).playlistId == playlistId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(playlistId);
    }
}
