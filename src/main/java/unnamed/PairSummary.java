/*
 * Formats a set of pairs into a fixed summary at construction. describe appends the current
 * contents of a ValueHolder's set whenever that set is non-empty.
 */
package unnamed;

import androidx.core.util.Pair;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class PairSummary {
    public final String summary;
    public final ValueHolder source;

    public PairSummary(Set pairs, ValueHolder source1) {
        this.summary = formatPairs(pairs);
        this.source = source1;
    }

    /**
     * Joins the pairs as "first/second" separated by single spaces, in set iteration order: pairs
     * (a,1) and (b,2) give "a/1 b/2". An empty set gives "".
     */
    public static String formatPairs(Set pairs) {
        StringBuilder builder = new StringBuilder();
        Iterator it = pairs.iterator();
        while (it.hasNext()) {
            Pair p = (Pair) it.next();
            builder.append(p.first);
            builder.append('/');
            builder.append(p.second);
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String describe() {
        ValueHolder holder = this.source;
        Set set;
        // Takes the holder's set lock while wrapping it.
        synchronized ((HashSet) holder.delegate) {
            set = Collections.unmodifiableSet((HashSet) holder.delegate);
        }

        // With an empty holder set the summary is returned alone, with no trailing space.
        if (set.isEmpty()) {
            return this.summary;
        }
        return this.summary + " " + formatPairs(holder.getUnmodifiableSet());
    }
}
