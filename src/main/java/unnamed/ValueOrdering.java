package unnamed;

import java.util.Comparator;

/**
 * Natural order of comparable format values, nulls first.
 */
public final class ValueOrdering implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable) a).compareTo(b);
    }
}
