package unnamed;

/**
 * Asks to empty a playlist of the local music screen; PlaybackUtils.reduceQueueState turns it into
 * a ClearPlaylistAction when the playlist may be cleared.
 */
public final class ClearAction implements PlayAction {
    public final long playlistId;

    public ClearAction(long playlistId) {
        this.playlistId = playlistId;
    }
}
