package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

/**
 * The ranges of text between the matches that finder gives (a ObjectPair pair of match start and
 * length for the text and a start index, or null when none is left), read by a RegexMatchIterator; a
 * positive limit caps the number of ranges.
 */
public final class RangeSplitter implements Sequence {
    public final CharSequence text;
    public final int limit;
    public final Function2 finder;

    public RangeSplitter(CharSequence text, int limit, Function2 finder) {
        this.text = text;
        this.limit = limit;
        this.finder = finder;
    }

    @Override
    public Iterator iterator() {
        return new RegexMatchIterator(this);
    }
}
