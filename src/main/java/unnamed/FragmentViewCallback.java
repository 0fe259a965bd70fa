package unnamed;

/**
 * The one-shot lifecycle callback of the pager adapter copy (PageContainerAdapter) while a fragment's view is made:
 * the fragment it waits for (p), the item container (q) and the adapter that adds the view (r).
 */
public final class FragmentViewCallback {
    public final Object p;
    public final Object q;
    public final Object r;

    public FragmentViewCallback(Object p, Object q, Object r) {
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
