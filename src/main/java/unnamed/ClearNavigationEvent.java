package unnamed;

/**
 * Tells BrowseViewModel2, as the podcast browse view goes, which screen effect is left for the
 * view (null: none). Effects reach the view as one-shot events, so none waits to be cleared.
 */
public final class ClearNavigationEvent implements RemoteSearchResultSource {
    public final Object effect;

    public ClearNavigationEvent(Object effect) {
        this.effect = effect;
    }
}
