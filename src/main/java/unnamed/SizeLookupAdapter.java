package unnamed;

/**
 * A placeholder adapter's run in the podcast browse list's spans (kind 0 browse, 1 local search,
 * 2 remote search placeholders): one column a tile; none while there is no adapter.
 */
public final class SizeLookupAdapter implements CompositeSpanSizeLookup.Segment {
    public final GridAdapter adapter;
    public final int kind;

    public SizeLookupAdapter(GridAdapter adapter, int kind) {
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
