package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * A podcast with the keys it is ranked by (FeedPredicate kind 2), compared in this order: keyword
 * matches first, then non-learning content, then the better locale match, then higher trusted
 * rank, trend, quality and votes, then the name.
 */
public final class RankedStation implements Comparable<RankedStation> {
    public final Station station;
    public final int keywordMismatch;
    public final int learning;
    public final int localeMatch;
    public final int priority;
    public final int trending;
    public final int quality;
    public final int votes;
    public final String name;

    public RankedStation(Station station, int keywordMismatch, int learning, int localeMatch, int priority, int trending, int quality, int votes, String name) {
        this.station = station;
        this.keywordMismatch = keywordMismatch;
        this.learning = learning;
        this.localeMatch = localeMatch;
        this.priority = priority;
        this.trending = trending;
        this.quality = quality;
        this.votes = votes;
        this.name = name;
    }

    @Override
    public int compareTo(RankedStation other) {
        int result = Integer.compare(keywordMismatch, other.keywordMismatch);
        if (result == 0) result = Integer.compare(learning, other.learning);
        if (result == 0) result = Integer.compare(localeMatch, other.localeMatch);
        if (result == 0) result = Integer.compare(other.priority, priority);
        if (result == 0) result = Integer.compare(other.trending, trending);
        if (result == 0) result = Integer.compare(other.quality, quality);
        if (result == 0) result = Integer.compare(other.votes, votes);
        return result != 0 ? result : name.compareTo(other.name);
    }
}
