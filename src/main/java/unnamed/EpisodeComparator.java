/*
 * Compares two Station rows by the fragment's sortKey and sortAscending. Both are read on every
 * call, so changing them affects the next sort.
 */
package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.Comparator;

/**
 * Orders episodes by the fragment's sort: "date" by the stored date (voteCount, missing as 0),
 * else by name; descending reverses it.
 */
public final class EpisodeComparator implements Comparator {
    public final int kind;
    public final PodcastEpisodeFragment fragment;

    public EpisodeComparator(int kind, PodcastEpisodeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public int compare(Object first, Object second) {
        Station a = (Station) first;
        Station b = (Station) second;
        int result;
        if ("date".equals(fragment.sortKey)) {
            // Example: a vote count of 3 against null compares 3 with 0 and gives a positive
            // result, so a comes after b unless descending negates it. Equal counts fall back to
            // the name order.
            result = Integer.compare(a.voteCount != null ? a.voteCount : 0, b.voteCount != null ? b.voteCount : 0);
            if (result == 0) {
                result = PodcastEpisodeFragment.compareByName(a, b);
            }
        } else {
            result = PodcastEpisodeFragment.compareByName(a, b);
        }
        return fragment.sortAscending ? result : -result;
    }
}
