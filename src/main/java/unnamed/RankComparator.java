package unnamed;

import java.util.Comparator;

/**
 * Orders radio stations for the top-500 list: most listeners first (a missing count as 0).
 */
public final class RankComparator implements Comparator {
    public final int kind;

    public RankComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        Integer a = ((RadioStation) first).listenerCount;
        Integer b = ((RadioStation) second).listenerCount;
        return Integer.compare(b != null ? b : 0, a != null ? a : 0);
    }
}
