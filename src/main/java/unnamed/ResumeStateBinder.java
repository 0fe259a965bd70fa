/*
 * Holds the actions and flags the radio genre screen's start, resume and stop steps use. Each one
 * is passed once to the constructor and kept in a public final field. Nothing in this class calls
 * them, so the order in which steps run is decided by the code that reads these fields. Of the
 * thirty fields, three are RadioFragmentAction2 (setPaused, setTopFetchDeferred, fetchTop), one is
 * an ActionGetter (host), one is a MultiFunction (logger), and the rest are FragmentAction.
 */
package unnamed;

/**
 * The radio genre screen's start/resume/stop steps (RadioGenreFragment.onResume, onStart, onStop).
 * The pairings told by the case bodies: reloadFavorites FragmentAction 16, updateTitles 19,
 * refresh 22, reloadTop 23, reloadGenres 24, cancelJobs 25, registerObservers 26,
 * unregisterObservers 27, topEmpty 7, isTopTab 8, canOpenLeaf 1, logger MultiFunction 10;
 * topFetchDeferred FragmentAction 12 and setTopFetchDeferred RadioFragmentAction2 26 read and set
 * Top500Fetcher.fetchDeferred (TabModeUiUpdater's setDeferredFetch, LambdaBinding 17, sets it too), and
 * fetchTop RadioFragmentAction2 28 is the fetch. The other flags and steps follow the constructor order.
 */
public final class ResumeStateBinder {
    public final FragmentAction canOpenLeaf;
    public final FragmentAction reloadPending;
    public final FragmentAction refreshPending;
    public final FragmentAction favoritesPending;
    public final FragmentAction genresPending;
    public final FragmentAction topPending;
    public final FragmentAction topEmpty;
    public final FragmentAction isTopTab;
    public final FragmentAction isGenresTab;
    public final FragmentAction topFetchDeferred;
    public final RadioFragmentAction2 setPaused;
    public final FragmentAction hasPendingLeaf;
    /**
     * Shares its type with setPaused and fetchTop, so passing these three in the wrong slots still
     * compiles and quietly wires the wrong step.
     */
    public final RadioFragmentAction2 setTopFetchDeferred;
    public final FragmentAction reload;
    public final FragmentAction updateEmptyState;
    public final FragmentAction reloadFavorites;
    public final FragmentAction restoreScroll;
    public final FragmentAction openPendingLeaf;
    public final FragmentAction updateTitles;
    public final FragmentAction refresh;
    public final RadioFragmentAction2 fetchTop;
    public final FragmentAction reloadTop;
    public final FragmentAction reloadGenres;
    public final FragmentAction cancelJobs;
    public final FragmentAction registerObservers;
    public final FragmentAction unregisterObservers;
    public final FragmentAction saveScroll;
    public final FragmentAction refreshPlayback;
    /**
     * Host and logger are the only fields outside the two action types, and they are the last two
     * constructor parameters.
     */
    public final ActionGetter host;
    public final MultiFunction logger;

    /**
     * The parameter order differs from the field order. Here setTopFetchDeferred comes before
     * hasPendingLeaf, and setPaused comes after it, while the fields list setPaused first and
     * setTopFetchDeferred third. A caller must follow this parameter list. Copying the field order
     * would, for example, pass the setPaused action as setTopFetchDeferred without any compile
     * error.
     */
    public ResumeStateBinder(FragmentAction canOpenLeaf, FragmentAction reloadPending, FragmentAction refreshPending,
            FragmentAction favoritesPending, FragmentAction genresPending, FragmentAction topPending,
            FragmentAction topEmpty, FragmentAction isTopTab, FragmentAction isGenresTab,
            FragmentAction topFetchDeferred, RadioFragmentAction2 setTopFetchDeferred, FragmentAction hasPendingLeaf,
            RadioFragmentAction2 setPaused, FragmentAction reload, FragmentAction updateEmptyState,
            FragmentAction reloadFavorites, FragmentAction restoreScroll, FragmentAction openPendingLeaf,
            FragmentAction updateTitles, FragmentAction refresh, RadioFragmentAction2 fetchTop,
            FragmentAction reloadTop, FragmentAction reloadGenres, FragmentAction cancelJobs,
            FragmentAction registerObservers, FragmentAction unregisterObservers, FragmentAction saveScroll,
            FragmentAction refreshPlayback, ActionGetter host, MultiFunction logger) {
        // Each assignment copies the parameter of the same name. So it is the parameter order, not
        // the field declaration order, that decides which argument each field ends up holding.
        this.canOpenLeaf = canOpenLeaf;
        this.reloadPending = reloadPending;
        this.refreshPending = refreshPending;
        this.favoritesPending = favoritesPending;
        this.genresPending = genresPending;
        this.topPending = topPending;
        this.topEmpty = topEmpty;
        this.isTopTab = isTopTab;
        this.isGenresTab = isGenresTab;
        this.topFetchDeferred = topFetchDeferred;
        this.setPaused = setPaused;
        this.hasPendingLeaf = hasPendingLeaf;
        this.setTopFetchDeferred = setTopFetchDeferred;
        this.reload = reload;
        this.updateEmptyState = updateEmptyState;
        this.reloadFavorites = reloadFavorites;
        this.restoreScroll = restoreScroll;
        this.openPendingLeaf = openPendingLeaf;
        this.updateTitles = updateTitles;
        this.refresh = refresh;
        this.fetchTop = fetchTop;
        this.reloadTop = reloadTop;
        this.reloadGenres = reloadGenres;
        this.cancelJobs = cancelJobs;
        this.registerObservers = registerObservers;
        this.unregisterObservers = unregisterObservers;
        this.saveScroll = saveScroll;
        this.refreshPlayback = refreshPlayback;
        this.host = host;
        // No argument is checked for null here, so a missing action only shows up when a step
        // invokes that field.
        this.logger = logger;
    }
}
