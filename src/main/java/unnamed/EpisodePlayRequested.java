package unnamed;

/** Asks the screen to play an episode. */
public final class EpisodePlayRequested implements PodcastBrowseUiEffect {
    public final PlayRequest request;

    public EpisodePlayRequested(PlayRequest request) {
        this.request = request;
    }
}
