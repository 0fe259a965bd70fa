package unnamed;

/**
 * A navigation binder of the radio genre screen. As navUpBinder it holds what navigateUp and a
 * breadcrumb level click (RadioCallback 0) use: the attached checks, the child fragment manager, the
 * leaf, the depth of the navigation, the screen and the steps that follow the view model after it
 * moved (syncFromViewModel).
 */
public final class NavigationActions extends ListenerBundle {
    public Object addedCheck;
    public Object detachedCheck;
    public Object parentStateSaved;
    public Object childManagerSource;
    public Object leafVisible;
    public Object navDepth;
    public Object viewModelSource;
    public Object clearLeaf;
    /** Applies a view model state to the screen (RadioCallback 2). */
    public Object applyState;
    public Object fragmentGetter;
    public Object countGetter;
    public Object hook;
    /** Loads the genres of the level the screen shows and redraws its breadcrumb. */
    public Object reload;

    public NavigationActions(Getter addedCheck, Getter detachedCheck, Getter parentStateSaved, Getter childManagerSource,
            Getter leafVisible, Getter navDepth, Getter viewModelSource, Getter clearLeaf, RadioCallback applyState,
            Getter fragmentGetter, Getter countGetter, Getter hook, Getter reload) {
        this.addedCheck = addedCheck;
        this.detachedCheck = detachedCheck;
        this.parentStateSaved = parentStateSaved;
        this.childManagerSource = childManagerSource;
        this.leafVisible = leafVisible;
        this.navDepth = navDepth;
        this.viewModelSource = viewModelSource;
        this.clearLeaf = clearLeaf;
        this.applyState = applyState;
        this.fragmentGetter = fragmentGetter;
        this.countGetter = countGetter;
        this.hook = hook;
        this.reload = reload;
    }

    /**
     * The screen takes the view model's state (path, tab, rows), loads that level and shows again what an opened
     * playlist hid (RadioCallback 5, updateLeafVisibility): the library list, the breadcrumb and, with no leaf left,
     * the genres.
     */
    public final void syncFromViewModel(RadioGenreViewModel viewModel) {
        ((RadioCallback) applyState).invoke(viewModel.getUiState());
        ((Getter) reload).invoke();
        RadioGenreFragment fragment = ((Getter) fragmentGetter).fragment;
        fragment.clickBinder.visibilitySetter.invoke(fragment.favoritesRecyclerView, Boolean.TRUE);
        fragment.clickBinder.visibilitySetter.invoke(fragment.breadcrumbTitleView, Boolean.TRUE);
        fragment.updateLeafVisibility();
    }

    /** A breadcrumb level was chosen: the screen follows the view model. */
    public final void onNavigated(RadioGenreViewModel viewModel) {
        syncFromViewModel(viewModel);
    }
}
