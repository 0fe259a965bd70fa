package unnamed;

/**
 * Asks to delete the local playlist playlistId (confirmed in the local music screen's dialog).
 */
public class DeletePlaylistAction implements PlayAction {
    public long playlistId;

    public DeletePlaylistAction(long playlistId) {
        this.playlistId = playlistId;
    }
}
