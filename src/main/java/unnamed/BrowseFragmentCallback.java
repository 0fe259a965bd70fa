package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback over Browse3RadioFragment; kind 1 (LoadStateRouter's, BrowseFragmentValues
 * 15) shows or hides the running search's loading indicator, as LoadStateBinder does.
 */
public final class BrowseFragmentCallback implements Function1 {
    public final Browse3RadioFragment fragment;
    public final int kind;

    public BrowseFragmentCallback(Browse3RadioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind != 1) {
            throw new UnsupportedOperationException("BrowseFragmentCallback." + kind + ": not in the first commit");
        }
        fragment.getSearchViewModel().setLoading(((Boolean) arg).booleanValue());
        return Unit.INSTANCE;
    }
}
