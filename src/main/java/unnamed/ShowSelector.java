package unnamed;

import java.util.Comparator;

/**
 * Orders podcast shows by their episode count (missing as 0): kind 25 fewest first, any other kind
 * most first. PodcastBrowseFragment.sortShows breaks its ties by name.
 */
public final class ShowSelector implements Comparator {
    public final int kind;

    public ShowSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        Integer firstCount = ((BrowseItem) first).episodeCount;
        Integer secondCount = ((BrowseItem) second).episodeCount;
        int result = Integer.compare(firstCount != null ? firstCount : 0, secondCount != null ? secondCount : 0);
        return this.kind == 25 ? result : -result;
    }
}
