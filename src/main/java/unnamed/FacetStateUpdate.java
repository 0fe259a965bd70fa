package unnamed;

/**
 * Facet state update of the given kind for a source.
 */
public final class FacetStateUpdate {
    public final String source;
    public final int kind;

    public FacetStateUpdate(String source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
