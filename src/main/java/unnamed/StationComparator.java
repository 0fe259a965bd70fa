package unnamed;

import java.util.Comparator;

/**
 * The first order of the curated radio search results (RadioStationRepository kind 12): the
 * highest quality score first.
 */
public final class StationComparator implements Comparator {
    public final int kind;

    public StationComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(((CuratedStationEntry) second).qualityScore, ((CuratedStationEntry) first).qualityScore);
    }
}
