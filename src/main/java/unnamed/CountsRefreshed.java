package unnamed;

/**
 * Tells BrowseViewModel2 that the screen has handled an episode count refresh request
 * (PodcastBrowseFunction kind 16); null when no request is left. The requests reach the screen
 * as one-shot view events, so nothing waits to be cleared.
 */
public final class CountsRefreshed implements RemoteSearchResultSource {
    public final ScreenEvent request;

    public CountsRefreshed(ScreenEvent request) {
        this.request = request;
    }
}
