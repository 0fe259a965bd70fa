package unnamed;

import kotlin.text.StringsKt;

/**
 * The segments of a compound subtitle, one a line. StationListAdapter.normalizeSubtitle keeps the
 * first and strips a "Podcast • " lead from it, so the bullet stays inside a segment.
 */
public abstract class TextSegments {
    /** The text before the first line break, or all of it when there is none. */
    public static String firstSegment(String text) {
        return (String) StringsKt.lines(text).get(0);
    }
}
