package unnamed;

import java.util.List;

/**
 * Filter state update: the filters and rows shown for a source.
 */
public final class FilterOptionsUpdate {
    public final List filters;
    public final String source;
    public final List rows;
    public final int kind;

    public FilterOptionsUpdate(List filters, String source, List rows, int kind) {
        this.filters = filters;
        this.source = source;
        this.rows = rows;
        this.kind = kind;
    }
}
