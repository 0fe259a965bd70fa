package unnamed;

/**
 * A paged list's run in the podcast browse list's spans (kind 1 browse results, 2 remote search
 * results): one column a show; none while there is no adapter.
 */
public final class PagingSpanAdapter implements CompositeSpanSizeLookup.Segment {
    public final RadioPagingAdapter adapter;
    public final int kind;

    public PagingSpanAdapter(RadioPagingAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final int itemCount() {
        return this.adapter != null ? this.adapter.getItemCount() : 0;
    }

    @Override
    public final int spanSize(int spanCount) {
        return 1;
    }
}
