package unnamed;

import java.util.List;

/**
 * Cached subfilter options of a radio source: the rows (b) and the filters (c).
 */
public final class qc5 {
    public final List b;
    public final List c;

    public qc5(List rows, List filters) {
        this.b = rows;
        this.c = filters;
    }
}
