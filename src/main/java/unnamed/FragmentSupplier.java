/*
 * Produces one value or object for a Browse3RadioFragment each time invoke() is called, with the
 * branch fixed by the index given at construction. Some indices read a fragment value, string
 * resource or view, two run an action and return Unit, and others assemble a collaborator (a list
 * controller, filter view model, section builder or sort menu coordinator) from callbacks and
 * method references bound to the fragment and its helpers. Nothing is read from the fragment until
 * invoke(), so each call sees its state at that moment. The final branch fetches
 * StationListViewModel from the fragment's view model store.
 */
package unnamed;

import unnamed.PlaylistSource;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.Unit;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * Implementing ZeroArgAction lets one class serve as many no-argument callbacks; the index alone
 * decides what a given instance returns.
 */
public final class FragmentSupplier implements ZeroArgAction {
    /**
     * Cases 0 to 28 each have a branch; any other value, negatives included, falls to the default
     * branch and returns the StationListViewModel.
     */
    public final int index;
    public final Browse3RadioFragment fragment;

    /**
     * Only stores its arguments, so creating a supplier before the fragment has a view or context
     * is fine as long as invoke() waits.
     */
    public FragmentSupplier(Browse3RadioFragment obj, int i) {
        this.index = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        // Returned by the branches that only perform an action (10 and 25), so every branch hands
        // the caller a value.
        Unit unit = Unit.INSTANCE;
        Browse3RadioFragment browseFragment = this.fragment;
        // Indices 0 and 28 both return currentSearchQuery(), and 8 and 26 both return isAdded().
        switch (i) {
            case 0:
                return browseFragment.currentSearchQuery();
            case 1:
                return browseFragment.currentSearchSource();
            case 2: {
                BrowseFragmentValues callback27 = new BrowseFragmentValues(browseFragment, 27);
                // requireContext is wrapped as a reference rather than called here, so no context
                // is needed while the controller is being built.
                ActionInvoker requireContextRef = new ActionInvoker(0, browseFragment, Browse3RadioFragment.class, "requireContext", "requireContext()Landroid/content/Context;", 0, 15);
                BrowseFragmentValues callback28 = new BrowseFragmentValues(browseFragment, 28);
                BrowseFragmentValues callback29 = new BrowseFragmentValues(browseFragment, 29);
                RadioSourceSwitchBinder hostCallback0 = new RadioSourceSwitchBinder(browseFragment, 0);
                RadioSourceSwitchBinder hostCallback1 = new RadioSourceSwitchBinder(browseFragment, 1);
                RadioSourceSwitchBinder hostCallback2 = new RadioSourceSwitchBinder(browseFragment, 2);
                // getControlsBinder() and getSearchViewModel() are called now, so the controller
                // keeps the instances they return at this moment, not ones returned later.
                ChipBarActions searchView = browseFragment.getControlsBinder();
                SearchInputController searchInput = browseFragment.getSearchViewModel().searchInput;
                ActionInvoker activeResultsViewModeRef = new ActionInvoker(0, browseFragment, Browse3RadioFragment.class, "activeResultsViewMode", "activeResultsViewMode()Lcom/privelor/jukebox/browse3/ui/Browse3RadioViewMode;", 0, 16);
                RadioSourceSwitchBinder hostCallback3 = new RadioSourceSwitchBinder(browseFragment, 3);
                RadioResultsController spanLayout = browseFragment.getResultsController();
                // isFullSpanAdapterPosition stays bound to this RadioResultsController instance, even
                // if the fragment later returns a different one.
                ActionDispatcher fullSpanRef = new ActionDispatcher(1, spanLayout, RadioResultsController.class, "isFullSpanAdapterPosition", "isFullSpanAdapterPosition(I)Z", 0, 0);
                // getSearchViewModel() is called again here, and updateSearchTabUi stays bound to
                // the instance this call returns.
                SearchViewModel tabController = browseFragment.getSearchViewModel();
                ActionInvoker updateSearchTabUiRef = new ActionInvoker(0, tabController, SearchViewModel.class, "updateSearchTabUi", "updateSearchTabUi()V", 0, 14);
                // Fourteen arguments are passed by position; several share a type (the
                // BrowseFragmentValues and RadioSourceSwitchBinder callbacks), so swapping two of
                // them would still compile but wire the wrong behavior.
                return new RadioListController(browseFragment, callback27, requireContextRef, callback28, callback29, hostCallback0, hostCallback1, hostCallback2, searchView, searchInput, activeResultsViewModeRef, hostCallback3, fullSpanRef, updateSearchTabUiRef);
            }
            case 3: {
                // Each CategoryCallbacks wraps the same fragment with its own index, so the index
                // passed, not the type, decides what each callback does; 20 is not built here and
                // 13 is created last and passed last.
                CategoryCallbacks callback12 = new CategoryCallbacks(browseFragment, 12);
                CategoryCallbacks callback14 = new CategoryCallbacks(browseFragment, 14);
                CategoryCallbacks callback15 = new CategoryCallbacks(browseFragment, 15);
                CategoryCallbacks callback16 = new CategoryCallbacks(browseFragment, 16);
                CategoryCallbacks callback17 = new CategoryCallbacks(browseFragment, 17);
                CategoryCallbacks callback18 = new CategoryCallbacks(browseFragment, 18);
                CategoryCallbacks callback19 = new CategoryCallbacks(browseFragment, 19);
                CategoryCallbacks callback21 = new CategoryCallbacks(browseFragment, 21);
                CategoryCallbacks callback22 = new CategoryCallbacks(browseFragment, 22);
                // browseCategories() is called once in this case, and activeCategories is bound to
                // the instance it returns.
                BrowseCategories categoryModel = browseFragment.browseCategories();
                CategoryFunctionRef activeCategoriesRef = new CategoryFunctionRef(0, categoryModel, BrowseCategories.class, "activeCategories", "activeCategories()Ljava/util/List;", 0, 12);
                LocaleConfig marketSettings = browseFragment.localeConfig();
                CategoryFunctionRef browseLanguageOverrideRef = new CategoryFunctionRef(0, marketSettings, LocaleConfig.class, "browseLanguageOverride", "browseLanguageOverride()Ljava/lang/String;", 0, 13);
                // localeConfig() and presenter() are called again for each reference, and
                // each reference keeps whatever instance that call returned.
                LocaleConfig marketSettings1 = browseFragment.localeConfig();
                CategoryFunctionRef resolveInitialLocalContextRef = new CategoryFunctionRef(0, marketSettings1, LocaleConfig.class, "resolveInitialLocalContext", "resolveInitialLocalContext()V", 0, 14);
                LocaleConfig marketSettings2 = browseFragment.localeConfig();
                CategoryFunctionRef applyMarketOverridesRef = new CategoryFunctionRef(0, marketSettings2, LocaleConfig.class, "applyBrowseMarketPreferenceOverrides", "applyBrowseMarketPreferenceOverrides()V", 0, 15);
                CategoryHostCallbacks hostCallback21 = new CategoryHostCallbacks(browseFragment, 21);
                Browse3Presenter selectionStore = browseFragment.presenter();
                // applyRestoredPersistedSelection takes a persisted selection and two lists, per
                // its descriptor, so it uses a different reference type from the no-argument
                // references around it.
                PlayerStateDispatcher restoreSelectionRef = new PlayerStateDispatcher(3, selectionStore, Browse3Presenter.class, "applyRestoredPersistedSelection", "applyRestoredPersistedSelection(Lcom/privelor/jukebox/browse3/ui/Browse3RadioPersistedSelection;Ljava/util/List;Ljava/util/List;)V", 0, 15);
                Browse3Presenter selectionStore1 = browseFragment.presenter();
                SwitchingFunction ensureSelectedCategoryRef = new SwitchingFunction(2, selectionStore1, Browse3Presenter.class, "ensureSelectedCategory", "ensureSelectedCategory(Ljava/util/List;Z)V", 0, 29);
                Browse3Presenter selectionStore2 = browseFragment.presenter();
                CategoryFunctionRef persistCurrentSelectionRef = new CategoryFunctionRef(0, selectionStore2, Browse3Presenter.class, "persistCurrentBrowseSelection", "persistCurrentBrowseSelection()V", 0, 16);
                Browse3Presenter selectionStore3 = browseFragment.presenter();
                DispatchingFunction persistPersonalSelectionRef = new DispatchingFunction(2, selectionStore3, Browse3Presenter.class, "persistPersonalSelection", "persistPersonalSelection(Lcom/privelor/jukebox/browse3/ui/PersonalSource;Ljava/lang/Long;)V", 0, 0);
                Browse3Presenter selectionStore4 = browseFragment.presenter();
                // Its descriptor (Z)Z shows it takes a boolean and returns one.
                SelectionFunctionRef clearLocalAvailabilityRef = new SelectionFunctionRef(1, selectionStore4, Browse3Presenter.class, "clearLocalAvailability", "clearLocalAvailability(Z)Z", 0, 15);
                CategoryCallbacks callback13 = new CategoryCallbacks(browseFragment, 13);
                // Argument order must follow FilterViewModel's constructor. The
                // function references differ only by target method, not by type.
                return new FilterViewModel(callback12, callback14, callback15, callback16, callback17, callback18, callback19, callback21, callback22, activeCategoriesRef, browseLanguageOverrideRef, resolveInitialLocalContextRef, applyMarketOverridesRef, hostCallback21, restoreSelectionRef, ensureSelectedCategoryRef, persistCurrentSelectionRef, persistPersonalSelectionRef, clearLocalAvailabilityRef, callback13);
            }
            // 4 and 5 are the values MoodPlayController reads as getRepeatState().value and getShuffleState().
            case 4:
                // Returns the value held inside the repeat state, not the state object, unlike
                // case 5 which returns the shuffle state itself.
                return browseFragment.getRepeatState().value;
            case 5:
                return browseFragment.getShuffleState();
            // 6 and 7 (with BrowseFragmentAccessor 26) are the selection's queue source type and genre id, which
            // MoodPlayController reads as getFilterState().current.selection values for the played station's queue.
            case 6:
                // Follows getState().selection.destination with no null checks, so a null at any
                // step throws NullPointerException.
                return browseFragment.getState().selection.destination.queueSourceType;
            case 7:
                return browseFragment.getState().selection.destination.queueGenreId;
            case 8:
                // Boxed with Boolean.valueOf because invoke() returns Object.
                return Boolean.valueOf(browseFragment.isAdded());
            case 9: {
                ChipBarActions searchView = browseFragment.getControlsBinder();
                RadioSourceSwitchBinder hostCallback4 = new RadioSourceSwitchBinder(browseFragment, 4);
                FragmentValueSource sessionCallback6 = new FragmentValueSource(browseFragment, 6);
                // As in case 2, requireContext is deferred, but here through a
                // SearchSessionFunctionRef.
                SearchSessionFunctionRef requireContextRef = new SearchSessionFunctionRef(0, browseFragment, Browse3RadioFragment.class, "requireContext", "requireContext()Landroid/content/Context;", 0, 5);
                FragmentValueSource sessionCallback7 = new FragmentValueSource(browseFragment, 7);
                FragmentValueSource sessionCallback8 = new FragmentValueSource(browseFragment, 8);
                FragmentValueSource sessionCallback10 = new FragmentValueSource(browseFragment, 10);
                FragmentValueSource sessionCallback11 = new FragmentValueSource(browseFragment, 11);
                FragmentValueSource sessionCallback12 = new FragmentValueSource(browseFragment, 12);
                FragmentValueSource sessionCallback13 = new FragmentValueSource(browseFragment, 13);
                FragmentValueSource sessionCallback14 = new FragmentValueSource(browseFragment, 14);
                FragmentValueSource sessionCallback15 = new FragmentValueSource(browseFragment, 15);
                // browseCategories() is called once per reference in this case (three times in
                // all), so each reference targets the instance its own call returned.
                BrowseCategories categoryModel = browseFragment.browseCategories();
                SearchSessionFunctionRef currentSourceKeyRef = new SearchSessionFunctionRef(0, categoryModel, BrowseCategories.class, "currentSourceKey", "currentSourceKey()Lcom/privelor/jukebox/browse3/BrowseSourceKey;", 0, 0);
                FragmentValueSource sessionCallback1 = new FragmentValueSource(browseFragment, 1);
                FragmentValueSource sessionCallback2 = new FragmentValueSource(browseFragment, 2);
                BrowseCategories categoryModel1 = browseFragment.browseCategories();
                SearchSessionFunctionRef visibleCategoryChipsRef = new SearchSessionFunctionRef(0, categoryModel1, BrowseCategories.class, "visibleCategoryChips", "visibleCategoryChips()Ljava/util/List;", 0, 1);
                BrowseCategories categoryModel2 = browseFragment.browseCategories();
                SearchSessionFunctionRef topLevelSubFiltersRef = new SearchSessionFunctionRef(0, categoryModel2, BrowseCategories.class, "topLevelSubFilters", "topLevelSubFilters()Ljava/util/List;", 0, 2);
                // These two ValueSupplier3 objects get only an index and no fragment, so they
                // cannot read the fragment through this constructor.
                ValueSupplier3 defaults0 = new ValueSupplier3(0);
                ValueSupplier3 defaults1 = new ValueSupplier3(1);
                FragmentValueSource sessionCallback3 = new FragmentValueSource(browseFragment, 3);
                FragmentValueSource sessionCallback4 = new FragmentValueSource(browseFragment, 4);
                SearchInputController searchInput = browseFragment.getSearchViewModel().searchInput;
                SearchSessionFunctionRef isInputVisibleRef = new SearchSessionFunctionRef(0, searchInput, SearchInputController.class, "isInputVisible", "isInputVisible()Z", 0, 3);
                FragmentValueSource sessionCallback5 = new FragmentValueSource(browseFragment, 5);
                // filterViewModel() and radioListController() are called while the builder is
                // assembled, so obtaining those instances happens now rather than when their
                // references are later invoked.
                FilterViewModel coordinator = browseFragment.filterViewModel();
                SearchSessionFunctionRef ensureSelectedCategoryRef = new SearchSessionFunctionRef(0, coordinator, FilterViewModel.class, "ensureSelectedCategory", "ensureSelectedCategory(Z)V", 0, 6);
                RadioListController radioList = browseFragment.radioListController();
                SearchSessionFunctionRef applyThemeRef = new SearchSessionFunctionRef(0, radioList, RadioListController.class, "applyTheme", "applyTheme()V", 0, 4);
                // Twenty-five arguments are passed by position; the FragmentValueSource indices
                // appear as 6, 7, 8, 10 to 15, then 1 to 5, and 0 and 9 are never built, so only
                // the constructor's parameter order decides each callback's role.
                return new RadioSectionBuilder(searchView, hostCallback4, sessionCallback6, requireContextRef, sessionCallback7, sessionCallback8, sessionCallback10, sessionCallback11, sessionCallback12, sessionCallback13, sessionCallback14, sessionCallback15, currentSourceKeyRef, sessionCallback1, sessionCallback2, visibleCategoryChipsRef, topLevelSubFiltersRef, defaults0, defaults1, sessionCallback3, sessionCallback4, isInputVisibleRef, sessionCallback5, ensureSelectedCategoryRef, applyThemeRef);
            }
            case 10:
                // Runs bind() on whatever stationActionBinder() returns now and reports completion
                // with Unit.
                browseFragment.stationActionBinder().bind();
                return unit;
            case 11:
                // Cases 11 to 13 and 24 resolve string resources through Fragment.getString, which
                // needs the fragment attached to a context or throws IllegalStateException.
                return browseFragment.getString(R.string.radio_search_no_local_matches_clear);
            case 12:
                return browseFragment.getString(R.string.radio_search_no_remote_matches_clear);
            case 13:
                return browseFragment.getString(R.string.radio_search_remote_failed_retry);
            case 14:
                return browseFragment.getResultsController().createLayoutManager();
            // 15 to 18 and 20 are views of the layout onCreateView builds: its one image (behind the list, the
            // placeholder and empty-state image), the list's state view (progress bar and message) and the list.
            case 15:
                return browseFragment.emptyImage;
            case 16:
                return browseFragment.emptyImage;
            case 17:
                // Returns null instead of throwing when adapterHolder is not yet set; case 20
                // guards its message view the same way.
                return browseFragment.adapterHolder != null ? browseFragment.adapterHolder.progressBar : null;
            case 18:
                return browseFragment.recyclerView;
            case 19: {
                SortMenuCallbacks sortCallback4 = new SortMenuCallbacks(browseFragment, 4);
                Browse3Presenter selectionStore = browseFragment.presenter();
                // Per the descriptors, selectSortModeIfChanged returns a boolean while
                // selectSortMode returns nothing; they target the presenter and the sort mode
                // controller respectively.
                SelectionFunctionRef selectSortModeIfChangedRef = new SelectionFunctionRef(1, selectionStore, Browse3Presenter.class, "selectSortModeIfChanged", "selectSortModeIfChanged(Lcom/privelor/jukebox/browse3/BrowseSortMode;)Z", 0, 4);
                SortModeController sortModeController = browseFragment.sortModeController();
                SelectionFunctionRef selectSortModeRef = new SelectionFunctionRef(1, sortModeController, SortModeController.class, "selectSortMode", "selectSortMode(Lcom/privelor/jukebox/browse3/BrowseSortMode;)V", 0, 5);
                ScrollAnchorKeeper anchorKeeper = browseFragment.scrollAnchorKeeper();
                SortMenuFunctionRef captureVisibleAnchorRef = new SortMenuFunctionRef(0, anchorKeeper, ScrollAnchorKeeper.class, "captureVisibleAnchor", "captureVisibleAnchor()V", 0, 28);
                SortMenuCallbacks sortCallback5 = new SortMenuCallbacks(browseFragment, 5);
                RadioListController radioList = browseFragment.radioListController();
                SortMenuFunctionRef applyThemeRef = new SortMenuFunctionRef(0, radioList, RadioListController.class, "applyTheme", "applyTheme()V", 0, 29);
                // Six arguments are passed by position; the two SortMenuCallbacks (indices 4 and
                // 5) share a type, so exchanging them compiles but changes which callback plays
                // which role.
                return new SortMenuCoordinator(sortCallback4, selectSortModeIfChangedRef, selectSortModeRef, captureVisibleAnchorRef, sortCallback5, applyThemeRef);
            }
            case 20:
                return browseFragment.adapterHolder != null ? browseFragment.adapterHolder.messageView : null;
            case 21:
                // binding() is followed to the header views with no null checks; cases 21 and 22
                // differ only in which header text view they return.
                return browseFragment.binding().header.textViewHead;
            case 22:
                return browseFragment.binding().header.textViewTop;
            case 23:
                // The cast to Boolean does not unbox, so an unset (null) network value is returned
                // as null rather than throwing.
                return (Boolean) browseFragment.stateViewModel().connectivity.network.getValue();
            case 24:
                return browseFragment.getString(R.string.radio_browse_tap_to_retry);
            case 25: {
                FilterViewModel coordinator = browseFragment.filterViewModel();
                // Reloads only when clearing with true reports true; the cast unboxes the result
                // for the if, so a null result would throw NullPointerException.
                if ((Boolean) coordinator.clearLocalAvailability.invoke(Boolean.TRUE)) {
                    coordinator.reloadAfterClear.invoke();
                }
                return unit;
            }
            case 26:
                return Boolean.valueOf(browseFragment.isAdded());
            // 27 and 28 are the station menu's personal source and selected playlist id (RecordingCutterLauncher's
            // readers test the source for PLAYLISTS and look the playlist up by this id).
            case 27:
                return browseFragment.currentPersonalSource();
            case 28:
                return browseFragment.playlistId();
            default: {
                // Builds StationListViewModel through a provider over the fragment's view model
                // store, factory and default creation extras.
                ViewModelProvider.Factory factory = browseFragment.viewModelFactory();
                ViewModelStore viewModelStore = browseFragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = browseFragment.getDefaultViewModelCreationExtras();
                ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
                // The Kotlin class is needed twice: its qualified name builds the key, and
                // provider.get uses it to create or cast the model.
                KClass modelClass = Reflection.getOrCreateKotlinClass(StationListViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                StationListViewModel viewModel;
                if (qualifiedName != null) {
                    // The key is the default key prefix plus the class's qualified name. For
                    // example, a class unnamed.StationListViewModel gives
                    // "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.StationListViewModel".
                    // A lookup with the default key in the same store shares this instance.
                    viewModel = (StationListViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
                } else {
                    // getQualifiedName() is null for local and anonymous classes; that case is
                    // reported through illegalArgument, and null is returned only if that call
                    // returns normally.
                    CoroutineErrors.illegalArgument("Local and anonymous classes can not be ViewModels");
                    viewModel = null;
                }
                return viewModel;
            }
        }
    }
}
