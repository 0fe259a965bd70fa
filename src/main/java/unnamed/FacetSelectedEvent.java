package unnamed;

/**
 * Event: a facet selection was published.
 */
public final class FacetSelectedEvent {
    public final FacetSelection selection;

    public FacetSelectedEvent(FacetSelection selection) {
        this.selection = selection;
    }
}
