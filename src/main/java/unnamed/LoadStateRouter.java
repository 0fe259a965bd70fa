package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The paged list's load-state routing steps that BrowseFragmentValues 15 builds (the fragment's
 * controlsBindingLazy): whether the remote or local search runs, whether load states go to the
 * search, the search loading indicator, the presenter's applyBrowseLoadState and the rows callbacks.
 * LoadStateBinder does this routing for the fragment.
 */
public final class LoadStateRouter {
    public final Function0 isRemoteSearchActive;
    public final Function0 shouldRouteSearchLoadState;
    public final Function0 isLocalSearchRunning;
    public final Function1 setSearchLoading;
    public final Function3 applyBrowseLoadState;
    public final BrowseRowsCallbacks rowsCallbacks;

    public LoadStateRouter(Function0 isRemoteSearchActive, Function0 shouldRouteSearchLoadState, Function0 isLocalSearchRunning,
            Function1 setSearchLoading, Function3 applyBrowseLoadState, BrowseRowsCallbacks rowsCallbacks) {
        this.isRemoteSearchActive = isRemoteSearchActive;
        this.shouldRouteSearchLoadState = shouldRouteSearchLoadState;
        this.isLocalSearchRunning = isLocalSearchRunning;
        this.setSearchLoading = setSearchLoading;
        this.applyBrowseLoadState = applyBrowseLoadState;
        this.rowsCallbacks = rowsCallbacks;
    }
}
