/*
 * Serves many fragment-facing lookups and actions through a single invoke(), with the branch
 * chosen by the id fixed at construction. Most ids read a value from the Browse3RadioFragment,
 * such as a view, key, flag or holder. Some run a side effect on the fragment and return Unit. Ids
 * 8, 16 and 23 build a new controller whose callbacks are bound to the fragment's presenter,
 * categories, view models and renderers. Case 8 also hands its PersonalController more
 * BrowsePanelSupplier instances over the same fragment, so this class acts as both factory and
 * callback. Each result is computed when invoke() runs, from the fragment's state at that moment.
 */
package unnamed;

import unnamed.PlaylistSource;

import kotlin.Unit;
import android.view.View;

// Supplies a fragment value or builds a radio controller, chosen by id.
public final class BrowsePanelSupplier implements ZeroArgAction {
    /**
     * Selects the branch in invoke(). Ids 0 to 28 each have a case, with 0 reaching its result by
     * falling out of the switch. Any other id, such as the 29 passed in case 8, reaches default.
     */
    public final int id;
    /**
     * The fragment every branch reads from or acts on. The field holds a reference, so each call
     * sees the fragment's state at that time rather than at construction.
     */
    public final Browse3RadioFragment fragment;

    /**
     * The parameters come as fragment then id, the reverse of the field order. Case 8 relies on
     * this when it builds its nested suppliers.
     */
    public BrowsePanelSupplier(Browse3RadioFragment browseFragment, int n) {
        this.id = n;
        this.fragment = browseFragment;
    }

    /**
     * Depending on id, the result is a boxed Boolean, a view, a key, a holder, a new controller or
     * Unit, so a caller must know which id it built in order to cast the result.
     */
    @Override
    public final Object invoke() {
        int id = this.id;
        // Branches that exist only for their side effect return this shared Unit instance.
        Unit unit = Unit.INSTANCE;
        Browse3RadioFragment browseFragment = this.fragment;
        // Every case except 0 returns from inside the switch, so only id 0 reaches the code after
        // it.
        switch (id) {
            // Any id without a case lands here and answers whether the fragment currently has a
            // view. Id 11 gives the same answer by the same check.
            default: {
                return browseFragment.getView() != null;
            }
            // Same check as id 10: whether the fragment is currently added.
            case 28: {
                return browseFragment.isAdded();
            }
            // True only while a personal source is set. Id 22 returns that source itself, which is
            // null in the false case.
            case 27: {
                return browseFragment.getPersonalSource() != null;
            }
            case 26: {
                return browseFragment.getBinding().header.chipGroup;
            }
            case 25: {
                return browseFragment.getPlaylistId();
            }
            case 24: {
                // The list is reached through the renderer's host fragment rather than through
                // this fragment directly. When that list is null, nothing is scheduled and Unit is
                // still returned.
                BrowseResultsRenderer browseResultsRenderer = browseFragment.getResultsRenderer();
                View view = browseResultsRenderer.host.fragment.recyclerView;
                if (view != null) {
                    // The task is posted to the view's queue, so it runs later on the UI thread
                    // rather than inside this call, and the caller gets Unit before it runs.
                    view.post(new TaskRunnable3(browseResultsRenderer, view, 0, 1));
                }
                return unit;
            }
            case 23: {
                // Builds a new MoodChipController on every call with fifteen arguments. These are
                // callbacks bound now to the current categories, presenter, category chip
                // controller, filter view model, results renderer and list reset controller, plus
                // fragment accessors with ids 16 to 19 and a reference to the fragment's own
                // logRadioEvent. Two calls therefore give two separate controllers.
                return new MoodChipController(new ZeroArgMethodReference(0, browseFragment.getCategories(), BrowseCategories.class, "currentSourceKey", "currentSourceKey()Lcom/privelor/jukebox/browse3/BrowseSourceKey;", 0, 19), new BrowseFragmentAccessor(browseFragment, 16), new ZeroArgMethodReference(0, browseFragment.getPresenter(), Browse3Presenter.class, "isSearchActive", "isSearchActive()Z", 0, 20), new PlayerStateDispatcher(3, browseFragment.getPresenter(), Browse3Presenter.class, "applyMoodSelection", "applyMoodSelection(Lcom/privelor/jukebox/browse3/RadioMood;Lcom/privelor/jukebox/browse3/BrowseSourceKey;J)Lcom/privelor/jukebox/browse3/ui/RadioMoodSelectionResult;", 0, 3), new SwitchingFunction(2, browseFragment.getPresenter(), Browse3Presenter.class, "applySubFilterSelection", "applySubFilterSelection(Ljava/lang/String;Lcom/privelor/jukebox/browse3/BrowseSourceKey;)Lcom/privelor/jukebox/browse3/ui/RadioSubFilterSelectionResult;", 0, 5), new SwitchingFunction(2, browseFragment.getCategoryChipController(), RadioStateController.class, "loadSelectedSubFilterSnapshot", "loadSelectedSubFilterSnapshot(Ljava/lang/String;Lcom/privelor/jukebox/browse3/BrowseSourceKey;)V", 0, 6), new SwitchingFunction(2, browseFragment.getCategoryChipController(), RadioStateController.class, "refreshMoodSnapshot", "refreshMoodSnapshot(Lcom/privelor/jukebox/browse3/BrowseSourceKey;Z)V", 0, 7), new BrowseFragmentAccessor(browseFragment, 17), new ZeroArgMethodReference(0, browseFragment.getFilterViewModel(), FilterViewModel.class, "persistSelection", "persistSelection()V", 0, 21), new SwitchingFunction(2, browseFragment.getResultsRenderer(), BrowseResultsRenderer.class, "recoverCurrentSourceRenderIfBlank", "recoverCurrentSourceRenderIfBlank(Lcom/privelor/jukebox/browse3/BrowseSourceKey;Ljava/lang/String;)V", 0, 4), new BrowseFragmentAccessor(browseFragment, 18), new BrowseFragmentAccessor(browseFragment, 19), new RadioActionHandler(1, browseFragment.getListResetController(), ListGestureBinder.class, "scrollListToTop", "scrollListToTop(Z)V", 0, 13), new SingleArgMethodReference(1, browseFragment.getResultsRenderer(), BrowseResultsRenderer.class, "inspectSuspiciousEmptyRender", "inspectSuspiciousEmptyRender(Ljava/lang/String;I)V", 0, 0), new RadioActionHandler(1, browseFragment, Browse3RadioFragment.class, "logRadioEvent", "logRadioEvent(Lcom/privelor/jukebox/browse3/ui/Browse3RadioAnalyticsEventSpec;)V", 0, 14));
            }
            case 22: {
                return browseFragment.getPersonalSource();
            }
            case 21: {
                browseFragment.getSelectionTracker().clear();
                return unit;
            }
            case 20: {
                // The remote search's feedback overlay goes and its session state clears.
                browseFragment.getSearchController().finishFeedback(true);
                return unit;
            }
            case 19: {
                // The list's loading indicator hides (as Consumer3's loading callbacks do).
                ProgressMessageView progress = browseFragment.adapterHolder;
                if (progress != null) {
                    progress.progressBar.setVisibility(View.GONE);
                }
                return unit;
            }
            case 18: {
                // PagesUpdateHandler's onPendingMatched: a scroll to the top was pending for the updated source, so the
                // list goes to its top (a miss restores the pending anchor instead).
                browseFragment.getListResetController().reset(false);
                return unit;
            }
            case 17: {
                return browseFragment.getSearchBarController().searchField;
            }
            case 16: {
                // A new RadioStateController is built on every call. As in case 23, the
                // presenter, categories and message presenter are captured as they are now, not
                // looked up again later.
                return new RadioStateController(new RadioFragmentLambda(browseFragment, 13), new ZeroArgMethodReference(0, browseFragment.getPresenter(), Browse3Presenter.class, "isSearchActive", "isSearchActive()Z", 0, 14), new ZeroArgMethodReference(0, browseFragment.getCategories(), BrowseCategories.class, "currentSourceKey", "currentSourceKey()Lcom/privelor/jukebox/browse3/BrowseSourceKey;", 0, 15), new ZeroArgMethodReference(0, browseFragment.getCategories(), BrowseCategories.class, "activeCategories", "activeCategories()Ljava/util/List;", 0, 16), new ZeroArgMethodReference(0, browseFragment.getCategories(), BrowseCategories.class, "visibleCategoryChips", "visibleCategoryChips()Ljava/util/List;", 0, 17), new ZeroArgMethodReference(0, browseFragment.getCategories(), BrowseCategories.class, "categoryChipCountContextKey", "categoryChipCountContextKey()Ljava/lang/String;", 0, 18), new RadioActionHandler(1, browseFragment.getCategories(), BrowseCategories.class, "sourceKeyForCategoryChip", "sourceKeyForCategoryChip(Lcom/privelor/jukebox/browse3/ui/MusicCategory;)Lcom/privelor/jukebox/browse3/BrowseSourceKey;", 0, 10), new RadioActionHandler(1, browseFragment.getCategories(), BrowseCategories.class, "allSubFilterLabel", "allSubFilterLabel(Lcom/privelor/jukebox/browse3/BrowseSourceKey;)Ljava/lang/String;", 0, 11), new RadioActionHandler(1, browseFragment.getPresenter(), Browse3Presenter.class, "applySubFilterOptionsCacheArrival", "applySubFilterOptionsCacheArrival(Lcom/privelor/jukebox/browse3/BrowseSourceKey;)Z", 0, 12), new RadioActionHandler(1, browseFragment.getPresenter(), Browse3Presenter.class, "clearSubFilterState", "clearSubFilterState(Z)V", 0, 8), new SwitchingFunction(2, browseFragment.getPresenter(), Browse3Presenter.class, "requestSelectedSubFilterSnapshotForState", "requestSelectedSubFilterSnapshotForState(Lcom/privelor/jukebox/browse3/BrowseSourceKey;Ljava/lang/String;)Z", 0, 0), new PlayerStateDispatcher(3, browseFragment.getPresenter(), Browse3Presenter.class, "subFilterSnapshotResultAction", "subFilterSnapshotResultAction(Lcom/privelor/jukebox/browse3/ui/RadioSubFilterSnapshotResult;ZLcom/privelor/jukebox/browse3/BrowseSourceKey;)Lcom/privelor/jukebox/browse3/ui/Browse3RadioSubFilterSnapshotAction;", 0, 0), new ZeroArgMethodReference(0, browseFragment.getPresenter(), Browse3Presenter.class, "clearSubFilterSnapshot", "clearSubFilterSnapshot()V", 0, 12), new SwitchingFunction(2, browseFragment.getPresenter(), Browse3Presenter.class, "applyMoodSnapshotRefresh", "applyMoodSnapshotRefresh(Lcom/privelor/jukebox/browse3/BrowseSourceKey;Z)Lcom/privelor/jukebox/browse3/ui/RadioMoodSnapshotRefreshResult;", 0, 1), new SwitchingFunction(2, browseFragment.getPresenter(), Browse3Presenter.class, "shouldHideEmptyForMoodSnapshotRefresh", "shouldHideEmptyForMoodSnapshotRefresh(ZZ)Z", 0, 2), new PlayerStateDispatcher(3, browseFragment.getPresenter(), Browse3Presenter.class, "moodSnapshotResultDecision", "moodSnapshotResultDecision(Lcom/privelor/jukebox/browse3/ui/RadioMoodSnapshotResult;ZLcom/privelor/jukebox/browse3/BrowseSourceKey;)Lcom/privelor/jukebox/browse3/ui/Browse3RadioMoodSnapshotResultDecision;", 0, 1), new SwitchingFunction(2, browseFragment.getPresenter(), Browse3Presenter.class, "applySubFilterOptionsRefresh", "applySubFilterOptionsRefresh(Lcom/privelor/jukebox/browse3/BrowseSourceKey;Ljava/lang/String;)Lcom/privelor/jukebox/browse3/ui/RadioSubFilterOptionsRefreshResult;", 0, 3), new PlayerStateDispatcher(3, browseFragment.getPresenter(), Browse3Presenter.class, "applySubFilterOptionsResult", "applySubFilterOptionsResult(Lcom/privelor/jukebox/browse3/ui/RadioSubFilterOptionsResult;ZLcom/privelor/jukebox/browse3/BrowseSourceKey;)Lcom/privelor/jukebox/browse3/ui/RadioSubFilterOptionsHandlingResult;", 0, 2), new ReceiverBoundFunction(2, browseFragment.getPresenter(), Browse3Presenter.class, "applyCategoryCountRefresh", "applyCategoryCountRefresh(Ljava/lang/String;Ljava/util/List;)Z", 8, 0), new ActionInvoker2(5, browseFragment.getPresenter(), Browse3Presenter.class, "applyCategoryCountResult", "applyCategoryCountResult(Lcom/privelor/jukebox/browse3/ui/RadioCategoryCountResult;ZLjava/lang/String;Ljava/util/List;Ljava/util/List;)Lcom/privelor/jukebox/browse3/ui/RadioCategoryCountHandlingResult;", 0, 0), new Consumer3(browseFragment, 18), new ZeroArgMethodReference(0, browseFragment.getMessagePresenter(), MessagePresenter.class, "hide", "hide()V", 0, 13), new RadioFragmentLambda(browseFragment, 14), new RadioFragmentLambda(browseFragment, 15), new Consumer3(browseFragment, 19), new RadioActionHandler(1, browseFragment, Browse3RadioFragment.class, "logRadioEvent", "logRadioEvent(Lcom/privelor/jukebox/browse3/ui/Browse3RadioAnalyticsEventSpec;)V", 0, 9));
            }
            case 15: {
                return browseFragment.getBinding().content.chipScroller;
            }
            case 14: {
                // The same holder that id 12 returns, passed back as is. It can be null, which is
                // why case 19 checks it before touching its progress bar.
                return browseFragment.adapterHolder;
            }
            case 13: {
                // Dispatches a new language picker render state to the presenter, built with three
                // null object fields, and then returns Unit. The effect depends entirely on how
                // the presenter handles this action.
                browseFragment.getPresenter().dispatch(new SetLanguagePickerRenderState(new BrowseLanguagePickerRenderState(31, null, null, null)));
                return unit;
            }
            case 12: {
                // The list's state view (empty and progress message), which onCreateView keeps as adapterHolder.
                return browseFragment.adapterHolder;
            }
            case 11: {
                // Same answer as the default branch.
                return browseFragment.getView() != null;
            }
            case 10: {
                return browseFragment.isAdded();
            }
            case 9: {
                // Resolves the key through the categories on each call and returns only its
                // sourceKey part. Id 0, by contrast, returns the stored fixed directory key
                // directly.
                return browseFragment.getCategories().resolveSourceKey().sourceKey;
            }
            case 8: {
                // Builds a new PersonalController on every call. Its BrowsePanelSupplier arguments
                // (ids 22, 25 to 29 and 24) are resolved only when the controller invokes them, so
                // they follow the fragment's later state. The presenter, station list view model,
                // filter view model and message presenter targets are fetched once here and stay
                // bound. Id 29 has no case of its own, so that supplier answers whether the
                // fragment has a view.
                return new PersonalController(new BrowsePanelSupplier(browseFragment, 22), new BrowsePanelSupplier(browseFragment, 25), new BrowsePanelSupplier(browseFragment, 26), new BrowsePanelSupplier(browseFragment, 27), new BrowsePanelSupplier(browseFragment, 28), new BrowsePanelSupplier(browseFragment, 29), new ActionHandler(1, browseFragment.getPresenter(), Browse3Presenter.class, "applyPersonalSourceSelection", "applyPersonalSourceSelection(Lcom/privelor/jukebox/browse3/ui/PersonalSource;)Lcom/privelor/jukebox/browse3/ui/RadioPersonalSelectionResult;", 0, 19), new SwitchingFunction(2, browseFragment.getPresenter(), Browse3Presenter.class, "applyPlaylistSelection", "applyPlaylistSelection(JLjava/util/List;)Lcom/privelor/jukebox/browse3/ui/RadioPersonalSelectionResult;", 0, 18), new ActionHandler(1, browseFragment.getPresenter(), Browse3Presenter.class, "personalSourceSelectionRequest", "personalSourceSelectionRequest(Lcom/privelor/jukebox/browse3/ui/PersonalSource;)Lcom/privelor/jukebox/browse3/ui/Browse3RadioPersonalSelectionRequest;", 0, 20), new SwitchingFunction(2, browseFragment.getPresenter(), Browse3Presenter.class, "playlistSelectionRequest", "playlistSelectionRequest(Ljava/lang/Long;Ljava/util/List;)Lcom/privelor/jukebox/browse3/ui/Browse3RadioPersonalSelectionRequest;", 0, 15), new ActionHandler(1, browseFragment.getPresenter(), Browse3Presenter.class, "applyPersonalBrowseState", "applyPersonalBrowseState(Lcom/privelor/jukebox/browse3/ui/PersonalBrowseState;)Lcom/privelor/jukebox/browse3/ui/RadioPersonalStateHandlingResult;", 0, 15), new ActionHandler(1, browseFragment.getPresenter(), Browse3Presenter.class, "applyPersonalSelectionState", "applyPersonalSelectionState(Lcom/privelor/jukebox/browse3/ui/Browse3RadioPersonalSelectionRequest;)V", 0, 16), new ActionHandler(1, browseFragment.getPresenter(), Browse3Presenter.class, "applyPersonalSourceClear", "applyPersonalSourceClear(Z)Z", 0, 17), new ContextProvider2(0, browseFragment, Browse3RadioFragment.class, "hideSearchWorkflowForBrowseChipSelection", "hideSearchWorkflowForBrowseChipSelection()V", 0, 24), new ContextProvider2(0, browseFragment.getStationListViewModel(), StationListViewModel.class, "clearPersonalState", "clearPersonalState()V", 0, 25), new ActionInvoker2(5, browseFragment.getStationListViewModel(), StationListViewModel.class, "loadPersonalState", "loadPersonalState(Lcom/privelor/jukebox/browse3/ui/PersonalSource;Ljava/lang/Long;Ljava/util/List;ZLjava/lang/String;)V", 0, 1), new BrowseFragmentAccessor(browseFragment, 0), new Consumer3(browseFragment, 11), new BrowseFragmentAccessor(browseFragment, 2), new ContextProvider2(0, browseFragment.getMessagePresenter(), MessagePresenter.class, "hide", "hide()V", 0, 26), new SwitchingFunction(2, browseFragment.getMessagePresenter(), MessagePresenter.class, "showAfterDelay", "showAfterDelay(Ljava/lang/CharSequence;Lkotlin/jvm/functions/Function0;)V", 0, 16), new ContextProvider2(0, browseFragment, Browse3RadioFragment.class, "currentRowsAwareEmptyMessage", "currentRowsAwareEmptyMessage()Ljava/lang/String;", 0, 27), new ContextProvider2(0, browseFragment, Browse3RadioFragment.class, "currentRowsAwareEmptyAction", "currentRowsAwareEmptyAction()Lkotlin/jvm/functions/Function0;", 0, 28), new BrowseFragmentAccessor(browseFragment, 3), new ContextProvider2(0, browseFragment.getStationListViewModel(), StationListViewModel.class, "refreshChipProfile", "refreshChipProfile()V", 0, 29), new Consumer3(browseFragment, 8), new BrowsePanelSupplier(browseFragment, 24), new Consumer3(browseFragment, 9), new ActionHandler(1, browseFragment, Browse3RadioFragment.class, "logDebug", "logDebug(Ljava/lang/String;)V", 0, 18), new SwitchingFunction(2, browseFragment.getFilterViewModel(), FilterViewModel.class, "persistPersonalSelection", "persistPersonalSelection(Lcom/privelor/jukebox/browse3/ui/PersonalSource;Ljava/lang/Long;)V", 0, 17), new Consumer3(browseFragment, 10));
            }
            case 7: {
                return browseFragment.recyclerView;
            }
            case 6: {
                // The frame that holds the list, its state view and the scroll-to-top button.
                View list = browseFragment.recyclerView;
                // getParent() yields a ViewParent. The ternary makes a null list give null instead
                // of throwing.
                return list != null ? list.getParent() : null;
            }
            case 5: {
                return browseFragment.getBinding().header.titleView;
            }
            case 4: {
                // The sub-filter chip row of the controls.
                Browse3RadioControls subFilterRows = browseFragment.getControlsBinder().controls;
                // Null while the controls binder has not set its controls.
                return subFilterRows != null ? subFilterRows.subCategory : null;
            }
            case 3: {
                // The mood chip row of the controls.
                Browse3RadioControls moodRows = browseFragment.getControlsBinder().controls;
                // Follows the same null rule as id 4, reading the mood row instead.
                return moodRows != null ? moodRows.mood : null;
            }
            case 2: {
                // Returns whatever the presenter reports as its state at the time of the call.
                return browseFragment.getPresenter().presenterState();
            }
            case 1: {
                // The search bar's query field.
                return browseFragment.getSearchBar().searchField;
            }
            // Id 0 has an empty body, so it leaves the switch and reaches the final return below
            // it.
            case 0: 
        }
        // BrowseCategories' stored key, which wins over the selection (resolveSourceKey): a fixed directory's key.
        return browseFragment.getFixedDirectoryKey();
    }
}
