package unnamed;

/**
 * A podcast browse intent for BrowseViewModel2.dispatch; it sets the record's ascending.
 */
public final class SortAscendingChanged {
    public final boolean ascending;

    public SortAscendingChanged(boolean ascending) {
        this.ascending = ascending;
    }
}
