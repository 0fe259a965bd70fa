package unnamed;

/**
 * Sets the initial browse result the screen waits for (BrowseViewModel2.initialResult); null
 * drops it, as when the view that would apply it is destroyed.
 */
public final class ClearResultsEvent implements RemoteSearchResultSource {
    public final PodcastSelectionEvent result;

    public ClearResultsEvent(PodcastSelectionEvent result) {
        this.result = result;
    }
}
