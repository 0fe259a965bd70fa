package unnamed;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function0;

/**
 * What a screen releases when its view is destroyed: its running job, then each part of the
 * screen in turn.
 */
public final class ScreenTeardown {
    public Job job;
    public final Function0 releaseList;
    public final Function0 releaseSearch;
    public final Function0 releaseHeader;
    public final Function0 releaseFilters;
    public final Function0 releaseControls;
    public final Function0 releaseGestures;
    public final Function0 releaseDialogs;
    public final Function0 releaseBindings;
    public final ActionInvoker releaseInput;
    public final Function0 releaseState;

    /**
     * The radio browse screen's view lifecycle controller (FragmentCaseSupplier 5). Its last ten
     * references clear the view's state, in the order clearViewLifecycleState (ActionInvoker 25)
     * runs them: the initial browse result, the source switch timeout, the initial browse request,
     * the dialog, the search skeleton hide, the debug empty guards, the pending render, the empty
     * state tracking, the sub-filter snapshot, and the chip state refresh. The references before
     * them serve the view's start, which nothing calls yet.
     */
    public ScreenTeardown(Function0 isAdded, Function0 hasView, Function0 viewScope, Function0 persistedSelectionDefaults,
            Object requestInitialBrowseResult, Object applyRestoredPersistedSelection, Function0 browseState,
            Object setPagingProfile, Function0 selection, Object syncSortMode, Object selectInitialSource, Function0 query,
            Function0 reloadCurrentSourceFromCache, Function0 bindControls, Function0 applyTheme,
            Function0 releaseList, Function0 releaseSearch, Function0 releaseHeader, Function0 releaseFilters,
            Function0 releaseControls, Function0 releaseGestures, Function0 releaseDialogs, Function0 releaseBindings,
            ActionInvoker releaseInput, Function0 releaseState, Object logDebug) {
        this.releaseList = releaseList;
        this.releaseSearch = releaseSearch;
        this.releaseHeader = releaseHeader;
        this.releaseFilters = releaseFilters;
        this.releaseControls = releaseControls;
        this.releaseGestures = releaseGestures;
        this.releaseDialogs = releaseDialogs;
        this.releaseBindings = releaseBindings;
        this.releaseInput = releaseInput;
        this.releaseState = releaseState;
    }
}
