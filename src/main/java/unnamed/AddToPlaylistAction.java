package unnamed;

/**
 * Effect asking the user to pick a playlist for the songs of the mutation requestId.
 */
public final class AddToPlaylistAction {
    public final long requestId;
    public final String label;

    public AddToPlaylistAction(long requestId, String label) {
        this.requestId = requestId;
        this.label = label;
    }
}
