/*
 * Lazily yields IntRanges of text lying between successive matches that input.finder reports,
 * ending with the tail after the last match. state is -1 when the next range is not yet computed,
 * 1 when nextRange holds it, and 0 when exhausted. hasNext and next compute on demand, and next
 * resets state to -1.
 */
package unnamed;

import java.util.Iterator;
import kotlin.ranges.IntRange;

// Iterator over the ranges between successive delimiter matches
public final class RegexMatchIterator implements Iterator, ReadOnlyMarker {
    public final RangeSplitter input;
    public int state;
    public IntRange nextRange;
    public int searchIndex;
    public int searchStart;
    public int matchCount;

    public RegexMatchIterator(RangeSplitter source) {
        this.input = source;
        this.state = -1;
        int strLength = source.text.length();
        int coercedStart = MusicUtils.coerceInInt(0, 0, strLength);
        this.searchIndex = coercedStart;
        this.searchStart = coercedStart;
    }

    public final void computeNext() {
        CharSequence input = this.input.text;
        if (this.searchIndex < 0) {
            this.state = 0;
            this.nextRange = null;
            return;
        }
        int limit = this.input.limit;
        // A positive limit caps the number of ranges: the limit-th range takes the whole rest of
        // the text. With limit 2 on "a,b,c" and a comma finder, the second call sees matchCount 2
        // and returns 2..4, covering "b,c".
        if (limit > 0) {
            this.matchCount++;
            if (this.matchCount >= limit) {
                this.nextRange = new IntRange(this.searchStart, input.length() - 1);
                this.searchIndex = -1;
                this.state = 1;
                return;
            }
        }
        if (this.searchIndex > input.length()) {
            this.nextRange = new IntRange(this.searchStart, input.length() - 1);
            this.searchIndex = -1;
            this.state = 1;
            return;
        }
        // finder returns a pair of match start and match length, or null when no further match
        // exists; null ends iteration with the tail range.
        ObjectPair matched = (ObjectPair) this.input.finder.invoke(input, Integer.valueOf(this.searchIndex));
        if (matched == null) {
            this.nextRange = new IntRange(this.searchStart, input.length() - 1);
            this.searchIndex = -1;
            this.state = 1;
            return;
        }
        int matchStart = ((Number) matched.first).intValue();
        int matchLength = ((Number) matched.second).intValue();
        this.nextRange = MusicUtils.toExclusiveRange(this.searchStart, matchStart);
        this.searchStart = matchStart + matchLength;
        // After an empty match the search moves one past it, so the finder cannot return the same
        // position forever, while searchStart still marks where the next range begins.
        this.searchIndex = this.searchStart + (matchLength == 0 ? 1 : 0);
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state == 0) {
            ThrowUtils.noSuchElement();
            return null;
        }
        IntRange range = this.nextRange;
        this.nextRange = null;
        this.state = -1;
        return range;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
