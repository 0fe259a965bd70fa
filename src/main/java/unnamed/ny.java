package unnamed;

import java.util.List;

/**
 * Filter state update: the filters and rows shown for a source.
 */
public final class ny {
    public final List a;
    public final String b;
    public final List c;
    public final int d;

    public ny(List filters, String source, List rows, int kind) {
        this.a = filters;
        this.b = source;
        this.c = rows;
        this.d = kind;
    }
}
