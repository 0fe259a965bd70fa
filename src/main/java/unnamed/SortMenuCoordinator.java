package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The browse list's sort toggle (FragmentSupplier 19, held by Browse3RadioFragment's
 * pagingBindingLazy; BrowseFragmentValues 12 runs the toggle): the new sort mode is applied only
 * when the presenter takes it as a change, with the list's scroll anchor kept around it and the
 * rows restyled after.
 */
public final class SortMenuCoordinator {
    /** Reaches the fragment whose current sort mode the toggle starts from. */
    public final SortMenuCallbacks host;
    public final Function1 canApply;
    public final Function1 applySort;
    public final Function0 beforeSort;
    public final Function0 afterSort;
    public final Function0 refreshRows;

    public SortMenuCoordinator(SortMenuCallbacks host, Function1 canApply, Function1 applySort, Function0 beforeSort, Function0 afterSort, Function0 refreshRows) {
        this.host = host;
        this.canApply = canApply;
        this.applySort = applySort;
        this.beforeSort = beforeSort;
        this.afterSort = afterSort;
        this.refreshRows = refreshRows;
    }
}
