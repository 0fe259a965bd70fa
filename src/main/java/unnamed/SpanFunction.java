package unnamed;

/**
 * The remote results header's run in the podcast browse list's spans: its row takes the whole
 * width.
 */
public final class SpanFunction implements CompositeSpanSizeLookup.Segment {
    public final int kind;
    public final SpanCalculator header;

    public SpanFunction(int kind, SpanCalculator header) {
        this.kind = kind;
        this.header = header;
    }

    @Override
    public final int itemCount() {
        return this.header != null ? this.header.getItemCount() : 0;
    }

    @Override
    public final int spanSize(int spanCount) {
        return spanCount;
    }
}
