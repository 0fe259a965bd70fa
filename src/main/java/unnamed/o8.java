package unnamed;

/**
 * Facet state update of the given kind for a source.
 */
public final class o8 {
    public final String a;
    public final int b;

    public o8(String source, int kind) {
        this.a = source;
        this.b = kind;
    }
}
