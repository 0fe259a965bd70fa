package unnamed;

/**
 * The radio browse screen's binder of the paged list's load states (Browse3RadioFragment's
 * loadStateBinder, bound by RadioFragmentBiAction 4 and fed by AdapterCollector 6). While the
 * presenter routes load states to a running search, the list's refresh state drives the search's
 * loading indicator; otherwise the presenter decides the browse rows' state from it, the rows and
 * the current source key (its applyBrowseLoadState, PlayerStateDispatcher 4).
 * BrowseFragmentValues 15 builds the same binder as LoadStateRouter, with the
 * rows callbacks that act on the decision; those classes are missing.
 */
public final class LoadStateBinder {
    public final Browse3RadioFragment fragment;

    public LoadStateBinder(Browse3RadioFragment fragment) {
        this.fragment = fragment;
    }

    /** states: the adapter's combined load states (a LoadStateSnapshot, head the refresh state). */
    public final void bind(Object states, int itemCount) {
        PageLoadState refresh = ((LoadStateSnapshot) states).head;
        if (refresh == null) {
            return;
        }
        Browse3Presenter presenter = fragment.getPresenter();
        if (presenter.shouldRouteSearchLoadState()) {
            fragment.getSearchViewModel().setLoading(refresh instanceof PageLoadingState);
            return;
        }
        new PlayerStateDispatcher(3, presenter, Browse3Presenter.class, "applyBrowseLoadState",
                "applyBrowseLoadState(Landroidx/paging/LoadState;ILjava/lang/String;)Lcom/privelor/jukebox/browse3/ui/RadioBrowseLoadStateResult;",
                0, 4).invoke(refresh, itemCount, fragment.getBrowseCategories().resolveSourceKey().id);
    }
}
