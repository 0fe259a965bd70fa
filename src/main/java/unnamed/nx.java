package unnamed;

/**
 * Event: a facet selection was published.
 */
public final class nx {
    public final FacetSelection a;

    public nx(FacetSelection selection) {
        this.a = selection;
    }
}
