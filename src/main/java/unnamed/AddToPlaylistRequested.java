package unnamed;

/** Asks the screen to add episodes of a show to a playlist: the request holds the playlists to choose from. */
public final class AddToPlaylistRequested implements PodcastBrowseUiEffect {
    public final PlaylistRequest request;

    public AddToPlaylistRequested(PlaylistRequest request) {
        this.request = request;
    }
}
