/*
 * Sorts radio stations by the score the ranker gives each for one query, country code and term
 * set, highest first; each comparison scores both stations again, keeping no scores between calls.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;

/**
 * Orders merged stations by their match score for one search, best match first.
 */
public final class MergeContext implements Comparator {
    public final StationRanker ranker;
    public final String query;
    public final String countryCode;
    public final Set terms;

    public MergeContext(StationRanker ranker, String query, String countryCode, Set terms) {
        this.ranker = ranker;
        this.query = query;
        this.countryCode = countryCode;
        this.terms = terms;
    }

    @Override
    public int compare(Object first, Object second) {
        int firstScore = this.ranker.scoreStation((RadioStation) first, this.query, this.countryCode, this.terms);
        int secondScore = this.ranker.scoreStation((RadioStation) second, this.query, this.countryCode, this.terms);
        // Second before first reverses the order: scores 9 and 4 give Integer.compare(4, 9),
        // negative, so 9 sorts ahead.
        return Integer.compare(secondScore, firstScore);
    }
}
