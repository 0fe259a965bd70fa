package unnamed;

/**
 * A playlist change of the local browse screen was written; the playlist reducer reloads the
 * screen or leaves a deleted playlist.
 */
public final class PlaylistMutationMessage implements SongAction, PlayAction {
    public final LocalMusicPlaylistMutationOutcome result;

    public PlaylistMutationMessage(LocalMusicPlaylistMutationOutcome result) {
        this.result = result;
    }
}
