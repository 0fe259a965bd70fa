package unnamed;

/**
 * Actions on a podcast playlist card: delete it, or move it up (kind 2) or down (kind 3) among
 * the playlists. The saved screen is refreshed after the change.
 */
public final class SavedPlaylistAction implements ZeroArgAction {
    public final PodcastSavedFragment fragment;
    public final PodcastLibraryRepository repository;
    public final PodcastPlaylist playlist;
    public final int kind;

    public SavedPlaylistAction(PodcastSavedFragment fragment, PodcastLibraryRepository repository, PodcastPlaylist playlist) {
        this(repository, playlist, fragment, 0);
    }

    public SavedPlaylistAction(PodcastLibraryRepository repository, PodcastPlaylist playlist, PodcastSavedFragment fragment, int kind) {
        this.fragment = fragment;
        this.repository = repository;
        this.playlist = playlist;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            this.repository.deletePlaylist(this.playlist.id);
        } else {
            this.repository.movePlaylist(this.kind == 2 ? -1 : 1, this.playlist.id);
        }
        this.fragment.refreshContent();
        return kotlin.Unit.INSTANCE;
    }
}
