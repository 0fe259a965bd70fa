package unnamed;

import java.util.List;

/**
 * Cached subfilter options of a radio source: the rows and the filters.
 */
public final class CachedSubFilterOptions {
    public final List rows;
    public final List filters;

    public CachedSubFilterOptions(List rows, List filters) {
        this.rows = rows;
        this.filters = filters;
    }
}
