package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Browse3Presenter as the sub-filter and category snapshot steps see it (PlayerStateDispatcher
 * cases 0 to 2): the browse state, the transient state reducer step and clearSubFilterState.
 */
public final class BrowseBindings {
    public final SearchStateHolder store;
    /** Maps the transient UI state with the given reducer (dispatchTransientResult). */
    public final Function1 onLoadState;
    public final Browse3Presenter presenter;

    public BrowseBindings(Browse3Presenter presenter) {
        this.presenter = presenter;
        this.store = presenter.browseState;
        this.onLoadState = reducer -> {
            presenter.bindListener((Function1) reducer);
            return Unit.INSTANCE;
        };
    }

    /** Drops the sub-filter options and rows; resetSelection also selects all again. */
    public final void clearSelection(boolean resetSelection) {
        presenter.clearSubFilterState(resetSelection);
    }
}
