package unnamed;

import java.util.Comparator;

/**
 * Orders by the first comparator and breaks its ties with the second.
 */
public final class ThenComparator implements Comparator {
    public final Comparator first;
    public final Comparator second;

    public ThenComparator(Comparator first, Comparator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result = first.compare(a, b);
        return result != 0 ? result : second.compare(a, b);
    }
}
