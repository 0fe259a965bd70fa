package unnamed;

/**
 * Event: a facet selection was published.
 */
public final class nx {
    public final sv4 a;

    public nx(sv4 selection) {
        this.a = selection;
    }
}
