/*
 * Holds the genre screen's view lifecycle steps as function objects, one final field each. The
 * fragment calls them in turn, and the class itself runs nothing. bindViews, observeViewModel and
 * setGenresVisible are RadioFragmentAction2. The other sixteen are ViewAction, including the six
 * releases named after bindViews and the five setup steps.
 */
package unnamed;

/**
 * The genre screen's view lifecycle steps, in the order onViewCreated runs them (bind the views,
 * set up adapters, lists, tabs, refresh and breadcrumb, observe the view model, apply the initial
 * state, show the genre list, restore the scroll) and then the releases of onDestroyView.
 */
public final class LifecycleBinder {
    public final RadioFragmentAction2 bindViews;
    public final ViewAction setupAdapters;
    public final ViewAction setupLists;
    public final ViewAction setupTabs;
    public final ViewAction setupRefresh;
    public final ViewAction setupBreadcrumb;
    public final ViewAction viewModelSource;
    public final RadioFragmentAction2 observeViewModel;
    public final ViewAction applyInitialState;
    public final ViewAction favoritesOnly;
    public final ViewAction currentTab;
    public final RadioFragmentAction2 setGenresVisible;
    public final ViewAction restoreScroll;
    /**
     * The release fields pair by name with the setup steps: adapters, lists, tabs, refresh,
     * breadcrumb and finally the views bound by bindViews.
     */
    public final ViewAction releaseAdapters;
    public final ViewAction releaseLists;
    public final ViewAction releaseTabs;
    public final ViewAction releaseRefresh;
    public final ViewAction releaseBreadcrumb;
    public final ViewAction releaseViews;

    /**
     * The constructor takes the steps in field order. Every parameter is one of the two function
     * types, so swapping two arguments of the same type still compiles. Callers must keep the
     * argument order matched to the parameter names.
     */
    public LifecycleBinder(RadioFragmentAction2 bindViews, ViewAction setupAdapters, ViewAction setupLists,
            ViewAction setupTabs, ViewAction setupRefresh, ViewAction setupBreadcrumb, ViewAction viewModelSource,
            RadioFragmentAction2 observeViewModel, ViewAction applyInitialState, ViewAction favoritesOnly,
            ViewAction currentTab, RadioFragmentAction2 setGenresVisible, ViewAction restoreScroll,
            ViewAction releaseAdapters, ViewAction releaseLists, ViewAction releaseTabs, ViewAction releaseRefresh,
            ViewAction releaseBreadcrumb, ViewAction releaseViews) {
        this.bindViews = bindViews;
        this.setupAdapters = setupAdapters;
        this.setupLists = setupLists;
        this.setupTabs = setupTabs;
        this.setupRefresh = setupRefresh;
        this.setupBreadcrumb = setupBreadcrumb;
        this.viewModelSource = viewModelSource;
        this.observeViewModel = observeViewModel;
        this.applyInitialState = applyInitialState;
        this.favoritesOnly = favoritesOnly;
        this.currentTab = currentTab;
        this.setGenresVisible = setGenresVisible;
        this.restoreScroll = restoreScroll;
        this.releaseAdapters = releaseAdapters;
        this.releaseLists = releaseLists;
        this.releaseTabs = releaseTabs;
        this.releaseRefresh = releaseRefresh;
        this.releaseBreadcrumb = releaseBreadcrumb;
        this.releaseViews = releaseViews;
    }
}
