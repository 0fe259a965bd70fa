/*
 * Chooses a comparison rule by kind. Each constructor fills only the fields its kinds read:
 * selector for kinds 0 and 1, keywords for kind 2, previous for kinds 3 to 5. A kind paired with
 * the wrong constructor reaches a null field and throws.
 */
package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Orders audiobook stations. Kinds 0 and 1 sort by a selector (chapter number); kind 2, built
 * with the repository and search keywords, puts relevant books first; kinds 3 to 5 refine a
 * previous ordering by name, popularity (clickTrend, descending) and size (voteCount, descending).
 */
public final class StationOrdering implements Comparator {
    public final int kind;
    public final Function1 selector;
    public final Comparator previous;
    public final List keywords;

    public StationOrdering(Function1 selector, int kind) {
        this.kind = kind;
        this.selector = selector;
        this.previous = null;
        this.keywords = null;
    }

    /**
     * Used for kinds 3 to 5. previous must not be null because compare always calls it first.
     */
    public StationOrdering(Comparator previous, int kind) {
        this.kind = kind;
        this.selector = null;
        this.previous = previous;
        this.keywords = null;
    }

    public StationOrdering(AudiobookRepository repository, List keywords) {
        this.kind = 2;
        this.selector = null;
        this.previous = null;
        this.keywords = keywords;
    }

    @Override
    public final int compare(Object a, Object b) {
        Station first = (Station) a;
        Station second = (Station) b;
        switch (this.kind) {
            case 0:
            case 1:
                // compareValues puts null before any non-null value, so stations with no selector
                // value come first.
                return ComparisonsKt.compareValues((Comparable) this.selector.invoke(first), (Comparable) this.selector.invoke(second));
            case 2:
                // Stations are ordered ascending by isNotRelevant's value, so a lower value sorts
                // first.
                return Integer.compare(AudiobookRepository.isNotRelevant(this.keywords, first), AudiobookRepository.isNotRelevant(this.keywords, second));
            default:
                // This kind's own key is used only when previous reports the two stations as
                // equal.
                int previousResult = this.previous.compare(a, b);
                if (previousResult != 0) {
                    return previousResult;
                }
                // Kind 3 sorts ascending by name, with unnamed stations first. Kinds 4 and 5 swap
                // the arguments: clickTrend 5 against 2 gives compareValues(2, 5) = -1, so the 5
                // sorts first and null values go last.
                if (this.kind == 3) {
                    return ComparisonsKt.compareValues(first.name, second.name);
                }
                // Larger values come first.
                return this.kind == 4 ? ComparisonsKt.compareValues(second.clickTrend, first.clickTrend)
                        : ComparisonsKt.compareValues(second.voteCount, first.voteCount);
        }
    }
}
