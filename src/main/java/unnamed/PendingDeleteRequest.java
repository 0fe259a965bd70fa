package unnamed;

/**
 * The request id of a delete that may need the user's consent, and the songs to delete.
 */
public final class PendingDeleteRequest {
    public final long id;
    public final java.util.List songs;

    public PendingDeleteRequest(long id, java.util.List songs) {
        this.id = id;
        this.songs = songs;
    }
}
