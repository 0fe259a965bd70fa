package unnamed;

/** Asks the screen to show the item menu of a show or episode. */
public final class StationMenuRequested implements PodcastBrowseUiEffect {
    public final StationMenuRequest request;

    public StationMenuRequested(StationMenuRequest request) {
        this.request = request;
    }
}
