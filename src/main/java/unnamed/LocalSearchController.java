package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The radio browse screen's local (in-list) search over the station rows (Browse3RadioFragment's
 * localSearchLazy, built by FragmentCaseSupplier 4). The fragment reads its render generation, its
 * fragment and whether the search is active; the other callbacks are held as handed in.
 */
public final class LocalSearchController {
    /** RadioFragmentLambda 20 (isAdded): the fragment whose list the search renders into. */
    public final RadioFragmentLambda fragmentRef;
    public final Function0 hasView;
    public final Function0 isVisible;
    public final Function0 viewScope;
    public final Function0 recyclerView;
    /** The presenter's isSearchActive(). */
    public final Function0 searchActive;
    public final Function0 personalSource;
    public final Function0 playlistId;
    public final Function0 gridLayout;
    public final Function0 loading;
    public final Function0 viewMode;
    public final Function0 detailsState;
    public final Function0 currentSourceKey;
    public final Browse3Presenter presenter;
    public final BrowseViewModel browseViewModel;
    public final Function0 headerView;
    public final Function0 stationListSection;
    public final Function0 sourceTabs;
    public final Function0 scrollState;
    public final Function0 listController;
    public final Function0 emptyView;
    public final Function0 browseCallbacks;
    public final Function0 listFilterer;
    public final Function0 finishSearchSession;
    public final Function1 logDebug;
    /** Raised by each re-render of the adapters; a posted step runs only while it is still current. */
    public int renderGeneration;

    public LocalSearchController(RadioFragmentLambda fragmentRef, Function0 hasView, Function0 isVisible, Function0 viewScope,
            Function0 recyclerView, Function0 searchActive, Function0 personalSource, Function0 playlistId, Function0 gridLayout,
            Function0 loading, Function0 viewMode, Function0 detailsState, Function0 currentSourceKey, Browse3Presenter presenter,
            BrowseViewModel browseViewModel, Function0 headerView, Function0 stationListSection, Function0 sourceTabs,
            Function0 scrollState, Function0 listController, Function0 emptyView, Function0 browseCallbacks, Function0 listFilterer,
            Function0 finishSearchSession, Function1 logDebug) {
        this.fragmentRef = fragmentRef;
        this.hasView = hasView;
        this.isVisible = isVisible;
        this.viewScope = viewScope;
        this.recyclerView = recyclerView;
        this.searchActive = searchActive;
        this.personalSource = personalSource;
        this.playlistId = playlistId;
        this.gridLayout = gridLayout;
        this.loading = loading;
        this.viewMode = viewMode;
        this.detailsState = detailsState;
        this.currentSourceKey = currentSourceKey;
        this.presenter = presenter;
        this.browseViewModel = browseViewModel;
        this.headerView = headerView;
        this.stationListSection = stationListSection;
        this.sourceTabs = sourceTabs;
        this.scrollState = scrollState;
        this.listController = listController;
        this.emptyView = emptyView;
        this.browseCallbacks = browseCallbacks;
        this.listFilterer = listFilterer;
        this.finishSearchSession = finishSearchSession;
        this.logDebug = logDebug;
    }

    /** Whether the search is active (the presenter's isSearchActive). */
    public final boolean isActive() {
        return ((Boolean) this.searchActive.invoke()).booleanValue();
    }
}
