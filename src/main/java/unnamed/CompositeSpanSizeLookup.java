package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The spans of the podcast browse list, whose adapters are joined one after another: each segment
 * says how many positions it holds now and how many columns each takes. Positions past every
 * segment (the load footers) take the whole row.
 */
public final class CompositeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /** A run of positions of one adapter. */
    public interface Segment {
        int itemCount();

        int spanSize(int spanCount);
    }

    public final int spanCount;
    public final Segment[] segments;

    public CompositeSpanSizeLookup(int spanCount, Segment... segments) {
        this.spanCount = spanCount;
        this.segments = segments;
    }

    @Override
    public final int getSpanSize(int position) {
        int local = position;
        for (Segment segment : this.segments) {
            int count = segment.itemCount();
            if (local < count) {
                return Math.min(this.spanCount, segment.spanSize(this.spanCount));
            }
            local -= count;
        }
        return this.spanCount;
    }
}
