/*
 * Bundles many small callbacks over one Browse3RadioFragment into a single ZeroArgAction, picked
 * by the kind fixed at construction. Each invoke switches on kind and does one of three things. It
 * may act on the fragment (scrolling, clearing search, refreshing, reloading) and return Unit. It
 * may read a value from the fragment, its presenter or its controllers. Or it may assemble a
 * larger helper (SourceSelector, ChipBarActions, ContentLayoutHolder) wired with method references
 * to the fragment's collaborators. Nothing is cached: every invoke of kinds 1, 12 and 23 builds
 * new objects. This class touches the fragment's lazy fields only in kinds 1 and 12.
 */
package unnamed;

import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class BrowseFragmentAccessor implements ZeroArgAction {
    /**
     * Selects the branch of invoke. Kinds 0 to 28 have their own cases, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    public final Browse3RadioFragment fragment;

    public BrowseFragmentAccessor(Browse3RadioFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Shared return value for the side-effect-only kinds, so callers of invoke get Unit rather
        // than null from them.
        Unit unit = Unit.INSTANCE;
        Browse3RadioFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                RecyclerView recyclerView = fragment.recyclerView;
                // A null recyclerView makes this kind a no-op that still returns Unit.
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                return unit;
            }
            case 1: {
                // Builds a new SourceSelector on every call. Each ref takes the parameter count of
                // its target method as its first argument: 0 for currentSourceKey(), 1 for
                // clearLocalAvailability(Z), 3 for applySourceTypeSelection, 5 for
                // beginSourceSwitch. Each ref binds to the receiver object fetched right here, so
                // a receiver the fragment swaps in later is not seen by this selector.
                BrowseNoArgRef currentSourceKeyRef = new BrowseNoArgRef(0, fragment.getBrowseCategories(), BrowseCategories.class, "currentSourceKey", "currentSourceKey()Lcom/privelor/jukebox/browse3/BrowseSourceKey;", 0, 4);
                BrowseFragmentLambda lambda3 = new BrowseFragmentLambda(fragment, 3);
                BrowseFragmentLambda lambda4 = new BrowseFragmentLambda(fragment, 4);
                BrowseFragmentLambda lambda5 = new BrowseFragmentLambda(fragment, 5);
                BrowseFragmentLambda lambda6 = new BrowseFragmentLambda(fragment, 6);
                BrowseNoArgRef activeCategoriesRef = new BrowseNoArgRef(0, fragment.getBrowseCategories(), BrowseCategories.class, "activeCategories", "activeCategories()Ljava/util/List;", 0, 10);
                BrowseNoArgRef clearPersonalSourceRef = new BrowseNoArgRef(0, fragment.getPersonalController(), PersonalController.class, "clearPersonalSource", "clearPersonalSource()V", 0, 11);
                AnalyticsSink ensureSelectedCategoryRef = new AnalyticsSink(1, fragment.getFilterViewModel(), FilterViewModel.class, "ensureSelectedCategory", "ensureSelectedCategory(Z)V", 0, 14);
                SelectionFunctionRef clearLocalAvailabilityRef = new SelectionFunctionRef(1, fragment.getPresenter(), Browse3Presenter.class, "clearLocalAvailability", "clearLocalAvailability(Z)Z", 8, 15);
                BrowseNoArgRef rememberChipSelectionRef = new BrowseNoArgRef(0, fragment.getPresenter(), Browse3Presenter.class, "rememberCurrentSourceChipSelection", "rememberCurrentSourceChipSelection()V", 0, 1);
                PlayerStateDispatcher applySourceTypeSelectionRef = new PlayerStateDispatcher(3, fragment.getPresenter(), Browse3Presenter.class, "applySourceTypeSelection", "applySourceTypeSelection(Lcom/privelor/jukebox/browse3/ui/SourceType;Ljava/util/List;Ljava/util/List;)V", 0, 14);
                AnalyticsSink applyRecommendedDefaultRef = new AnalyticsSink(1, fragment.getPresenter(), Browse3Presenter.class, "applyRecommendedDefaultSourceSelection", "applyRecommendedDefaultSourceSelection(Lcom/privelor/jukebox/browse3/ui/MusicCategory;)V", 0, 7);
                BrowseNoArgRef disableLocalModeRef = new BrowseNoArgRef(0, fragment.getPresenter(), Browse3Presenter.class, "disableLocalModeForBrowseSelection", "disableLocalModeForBrowseSelection()V", 0, 2);
                AnalyticsSink selectCategoryIfChangedRef = new AnalyticsSink(1, fragment.getPresenter(), Browse3Presenter.class, "selectCategoryForBrowseIfChanged", "selectCategoryForBrowseIfChanged(Lcom/privelor/jukebox/browse3/ui/MusicCategory;)Z", 0, 8);
                ActionInvoker2 beginSourceSwitchRef = new ActionInvoker2(5, fragment.getPresenter(), Browse3Presenter.class, "beginSourceSwitch", "beginSourceSwitch(Lcom/privelor/jukebox/browse3/BrowseSourceKey;Ljava/lang/String;ILjava/lang/String;J)Lcom/privelor/jukebox/browse3/ui/Browse3RadioSourceSelectionTransition;", 0, 2);
                BrowseNoArgRef hideSearchWorkflowRef = new BrowseNoArgRef(0, fragment, Browse3RadioFragment.class, "hideSearchWorkflowForBrowseChipSelection", "hideSearchWorkflowForBrowseChipSelection()V", 0, 3);
                ActionDispatcher requestListTopResetRef = new ActionDispatcher(1, fragment.getPresenter(), Browse3Presenter.class, "requestScrollToTop", "requestScrollToTop(Ljava/lang/String;)V", 0, 22);
                Consumer3 consumer = new Consumer3(fragment, 24);
                AnalyticsSink selectSourceRef = new AnalyticsSink(1, fragment.getBrowseViewModel(), BrowseViewModel.class, "selectSource", "selectSource(Lcom/privelor/jukebox/browse3/BrowseSourceKey;)V", 0, 10);
                BrowseNoArgRef reloadFromCacheRef = new BrowseNoArgRef(0, fragment.getBrowseViewModel(), BrowseViewModel.class, "reloadCurrentSourceFromCache", "reloadCurrentSourceFromCache()V", 0, 5);
                BrowseNoArgRef refreshRef = new BrowseNoArgRef(0, fragment.getBrowseViewModel(), BrowseViewModel.class, "refresh", "refresh()V", 0, 6);
                BrowseFragmentLambda lambda9 = new BrowseFragmentLambda(fragment, 9);
                // Reading headerBindingLazy creates the header controller on first use, and
                // updateHeaderRef binds to that one instance.
                BrowseActionSet headerController = (BrowseActionSet) fragment.headerBindingLazy.getValue();
                BrowseNoArgRef updateHeaderRef = new BrowseNoArgRef(0, headerController, BrowseActionSet.class, "updateHeader", "updateHeader()V", 0, 7);
                BrowseFragmentLambda lambda10 = new BrowseFragmentLambda(fragment, 10);
                BrowseNoArgRef persistSelectionRef = new BrowseNoArgRef(0, fragment.getFilterViewModel(), FilterViewModel.class, "persistSelection", "persistSelection()V", 0, 8);
                AnalyticsSink companionRefreshPlanRef = new AnalyticsSink(1, fragment.getPresenter(), Browse3Presenter.class, "sourceCompanionRefreshPlan", "sourceCompanionRefreshPlan(Z)Lcom/privelor/jukebox/browse3/ui/RadioSourceCompanionRefreshPlan;", 0, 11);
                AnalyticsSink refreshSubFilterOptionsRef = new AnalyticsSink(1, fragment.getEmptyStateHolder(), RadioStateController.class, "refreshSubFilterOptions", "refreshSubFilterOptions(Lcom/privelor/jukebox/browse3/BrowseSourceKey;)V", 0, 12);
                BrowseTwoArgRef refreshMoodSnapshotRef = new BrowseTwoArgRef(2, fragment.getEmptyStateHolder(), RadioStateController.class, "refreshMoodSnapshot", "refreshMoodSnapshot(Lcom/privelor/jukebox/browse3/BrowseSourceKey;Z)V", 0, 28);
                BrowseNoArgRef refreshChipCountsRef = new BrowseNoArgRef(0, fragment.getEmptyStateHolder(), RadioStateController.class, "refreshCategoryChipCounts", "refreshCategoryChipCounts()V", 0, 9);
                BrowseFragmentLambda lambda11 = new BrowseFragmentLambda(fragment, 11);
                AnalyticsSink logDebugRef = new AnalyticsSink(1, fragment, Browse3RadioFragment.class, "logDebug", "logDebug(Ljava/lang/String;)V", 0, 13);
                // SourceSelector receives these 31 callbacks by position, so this argument order
                // must match its constructor. Swapping two refs of the same type would still
                // compile and would route calls to the wrong method.
                return new SourceSelector(currentSourceKeyRef, lambda3, lambda4, lambda5, lambda6, activeCategoriesRef, clearPersonalSourceRef, ensureSelectedCategoryRef, clearLocalAvailabilityRef, rememberChipSelectionRef, applySourceTypeSelectionRef, applyRecommendedDefaultRef, disableLocalModeRef, selectCategoryIfChangedRef, beginSourceSwitchRef, hideSearchWorkflowRef, requestListTopResetRef, consumer, selectSourceRef, reloadFromCacheRef, refreshRef, lambda9, updateHeaderRef, lambda10, persistSelectionRef, companionRefreshPlanRef, refreshSubFilterOptionsRef, refreshMoodSnapshotRef, refreshChipCountsRef, lambda11, logDebugRef);
            }
            case 2: {
                // The fragment's search session (its feedback snackbar and pending query) is cleared.
                fragment.clearSearchSession();
                return unit;
            }
            case 3: {
                // Fragment.getString needs the fragment attached to a context and throws
                // otherwise.
                return fragment.getString(R.string.radio_browse_tap_to_retry);
            }
            case 4: {
                // Kinds 4 and 11 return the same selection from the fragment's current state.
                return fragment.getState().selection;
            }
            case 5: {
                // The fragment's search session (its feedback snackbar and pending query) is cleared.
                fragment.clearSearchSession();
                return unit;
            }
            case 6: {
                return fragment.adapterHolder;
            }
            case 7: {
                // Kinds 7, 20 and 25 all report whether the fragment is currently added to its
                // activity.
                return fragment.isAdded();
            }
            case 8: {
                // Kinds 8 and 21 report whether the fragment currently has a view, that is,
                // between view creation and view destruction.
                return fragment.getView() != null;
            }
            case 9: {
                // getViewLifecycleOwner throws when the fragment has no view, so this kind fails
                // unless a view exists (compare kinds 8 and 21). The returned scope belongs to the
                // view's lifecycle and is cancelled when that lifecycle is destroyed.
                androidx.lifecycle.LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                return androidx.lifecycle.LifecycleKt.getCoroutineScope(viewLifecycleOwner.getLifecycle());
            }
            case 10: {
                // Reads the presenter store's current value directly. The cast requires the store
                // to hold a Browse3RadioBrowseState.
                return (Browse3RadioBrowseState) fragment.getPresenter().store.state.getValue();
            }
            case 11: {
                return fragment.getState().selection;
            }
            case 12: {
                // fragment2 is the same fragment as the local taken above the switch.
                Browse3RadioFragment fragment2 = this.fragment;
                BrowseChipLambda chipLambda9 = new BrowseChipLambda(fragment2, 9);
                // Each getValue() in this branch creates its lazy collaborator on first use. Both
                // header refs bind to the one instance headerLazy holds, and both mood refs bind
                // to the one instance moodLazy holds.
                RecordingCutterLauncher recordingLauncher = (RecordingCutterLauncher) fragment2.recordingsMenuLazy.getValue();
                ChipNoArgRef showRecordingsMenuRef = new ChipNoArgRef(0, recordingLauncher, RecordingCutterLauncher.class, "showRecordingsChipMenu", "showRecordingsChipMenu()V", 0, 6);
                kotlin.Lazy headerLazy = fragment2.headerBindingLazy;
                BrowseActionSet headerController = (BrowseActionSet) headerLazy.getValue();
                ChipNoArgRef openPodcastShortcutRef = new ChipNoArgRef(0, headerController, BrowseActionSet.class, "openPodcastShortcut", "openPodcastShortcut()V", 0, 7);
                // getSourceSelector() is called twice, and each selector ref binds to whatever
                // that call returns.
                SourceSelector sourceSelector = fragment2.getSourceSelector();
                ChipOneArgRef selectSourceTypeRef = new ChipOneArgRef(1, sourceSelector, SourceSelector.class, "selectSourceType", "selectSourceType(Lcom/privelor/jukebox/browse3/ui/SourceType;)V", 0, 6);
                BrowseFragmentValues actionLambda11 = new BrowseFragmentValues(fragment2, 11);
                BrowseActionSet languagePicker = (BrowseActionSet) headerLazy.getValue();
                ChipNoArgRef openLanguagePickerRef = new ChipNoArgRef(0, languagePicker, BrowseActionSet.class, "openLanguagePicker", "openLanguagePicker()V", 0, 8);
                ChipNoArgRef showSearchFromHostRef = new ChipNoArgRef(0, fragment2, Browse3RadioFragment.class, "showSearchFromHost", "showSearchFromHost()V", 0, 9);
                BrowseChipLambda chipLambda10 = new BrowseChipLambda(fragment2, 10);
                kotlin.Lazy moodLazy = fragment2.moodChipLazy;
                MoodChipController moodController = (MoodChipController) moodLazy.getValue();
                ChipOneArgRef selectSubFilterRef = new ChipOneArgRef(1, moodController, MoodChipController.class, "selectSubFilter", "selectSubFilter(Ljava/lang/String;)V", 0, 7);
                SourceSelector sourceSelector2 = fragment2.getSourceSelector();
                ChipOneArgRef selectCategoryRef = new ChipOneArgRef(1, sourceSelector2, SourceSelector.class, "selectCategory", "selectCategory(Lcom/privelor/jukebox/browse3/ui/MusicCategory;)V", 0, 4);
                BrowseFragmentValues actionLambda12 = new BrowseFragmentValues(fragment2, 12);
                MoodChipController moodController2 = (MoodChipController) moodLazy.getValue();
                ChipOneArgRef selectMoodRef = new ChipOneArgRef(1, moodController2, MoodChipController.class, "selectMood", "selectMood(Lcom/privelor/jukebox/browse3/RadioMood;)V", 0, 5);
                RadioFragmentBiAction playerController = new RadioFragmentBiAction(fragment2, 5);
                // ChipBarActions takes its 13 callbacks by position, in the order listed here.
                return new ChipBarActions(chipLambda9, showRecordingsMenuRef, openPodcastShortcutRef, selectSourceTypeRef, actionLambda11, openLanguagePickerRef, showSearchFromHostRef, chipLambda10, selectSubFilterRef, selectCategoryRef, actionLambda12, selectMoodRef, playerController);
            }
            case 13: {
                return fragment.getSearchBarController().getQueryText();
            }
            case 14: {
                fragment.getPresenter().getChipState().refresh(true);
                return unit;
            }
            case 15: {
                fragment.getListResetController().reset(true);
                return unit;
            }
            case 16: {
                return fragment.currentSearchSource();
            }
            case 17: {
                // The plan is computed now with true and applied at once. In kind 1, by contrast,
                // companionRefreshPlanRef leaves the flag to its caller.
                fragment.getCompanionController().apply(fragment.getPresenter().sourceCompanionRefreshPlan(true));
                return unit;
            }
            case 18: {
                // The fragment's search session (its feedback snackbar and pending query) is cleared.
                fragment.clearSearchSession();
                return unit;
            }
            case 19: {
                fragment.getLoadController().reload();
                return unit;
            }
            case 20: {
                return fragment.isAdded();
            }
            case 21: {
                return fragment.getView() != null;
            }
            case 22: {
                return fragment.queryText();
            }
            case 23: {
                ChipBarActions chipBarActions = fragment.getControlsBinder();
                SearchBarController searchPanel = fragment.getSearchBar();
                // The holder's reset action is a new accessor of kind 15, so invoking it runs
                // getListResetController().reset(true).
                BrowseFragmentAccessor resetAction = new BrowseFragmentAccessor(fragment, 15);
                return new ContentLayoutHolder(chipBarActions, searchPanel, resetAction);
            }
            case 24: {
                return fragment.searchHint();
            }
            case 25: {
                return fragment.isAdded();
            }
            case 26: {
                // The selection's queue sub-genre id (MoodPlayController's third queue value).
                return fragment.getState().selection.destination.queueSubGenreId;
            }
            case 27: {
                // The rows the list shows now (MoodPlayController's play queue and first-match search).
                RadioPagingAdapter adapter = fragment.getResultsController().pagingAdapter;
                // When there is no paging adapter yet, a new empty list is returned instead of
                // null.
                return adapter != null ? adapter.snapshot().items : new java.util.ArrayList();
            }
            case 28: {
                // The selected mood (MoodPlayController's mood chip provider).
                return fragment.getMood();
            }
            default: {
                // Every kind outside 0 to 28 lands here and returns the current personal source.
                return fragment.currentPersonalSource();
            }
        }
    }
}
