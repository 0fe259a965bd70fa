package unnamed;

/**
 * What the create-playlist dialog does once the playlist exists (PlaylistSyncUtils.showCreatePlaylistDialog,
 * kind 14): ResultConsumer adds these tracks to it with this context, then runs onDone.
 */
public final class CreatePlaylistCallback {
    public final Object context;
    public final Object tracks;
    public final Object onDone;
    public final int kind;

    public CreatePlaylistCallback(Object context, Object tracks, Object onDone, int kind) {
        this.context = context;
        this.tracks = tracks;
        this.onDone = onDone;
        this.kind = kind;
    }
}
