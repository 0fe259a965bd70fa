/*
 * Acts as a zero-argument function whose result depends on a case number fixed at construction,
 * giving one radio browse fragment a lazily evaluated value per case. Some cases build
 * collaborator objects, passing their constructors further suppliers, lambdas and method
 * references bound to the fragment, its presenter and its view models. Others fetch a view model
 * from the fragment's ViewModelStore, call resetBrowse, or read a single fragment value. Nested
 * suppliers with other case numbers, such as 15 to 17 and 19 to 26, let those collaborators read
 * fragment state whenever they invoke them rather than once at construction.
 */
package unnamed;

import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModelProvider;
import kotlin.Unit;

public final class FragmentCaseSupplier implements ZeroArgAction {
    /**
     * Chooses the branch in invoke; any value outside 0 to 28 reaches the default branch, which
     * returns the fragment's recyclerView.
     */
    public final int caseId;
    /**
     * Every nested supplier that invoke creates is given this same fragment, so the whole graph of
     * collaborators is bound to one fragment instance.
     */
    public final Browse3RadioFragment fragment;

    public FragmentCaseSupplier(Browse3RadioFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    /**
     * Each call is evaluated afresh. The builder cases create a new object every time, so a caller
     * that wants one shared instance has to keep the result itself; cases 3 and 8 instead return
     * whatever the view model store already holds.
     */
    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        Browse3RadioFragment fragment = this.fragment;
        switch (caseId) {
            case 0:
                // Passes suppliers for cases 19, 28 and 29, which report whether the fragment is
                // added, whether it has a view and, through the default branch, its recyclerView.
                // Cases 20 to 26 supply the view mode, query text, search hint, title view, search
                // field, empty image and recyclerView. In each method reference the first number
                // equals the count of parameters in its descriptor, for example 7 for
                // requestDebugEmptyGuard and 3 for debugCacheSnapshot, whose Continuation counts
                // as one.
                return new ListFilterer(new FragmentCaseSupplier(fragment, 19), new FragmentCaseSupplier(fragment, 28), new FragmentCaseSupplier(fragment, 29), new BrowseFragmentValues(fragment, 0), new BrowseFragmentValues(fragment, 1), new BrowseFragmentValues(fragment, 2), new FunctionReferenceAdapter(0, fragment.emptyStateController(), EmptyStateController.class, "isVisible", "isVisible()Z", 0, 5), new FunctionReferenceAdapter(0, fragment.browseCategories(), BrowseCategories.class, "currentSourceKey", "currentSourceKey()Lcom/privelor/jukebox/browse3/BrowseSourceKey;", 0, 6), new BrowseFragmentValues(fragment, 3), new BrowseFragmentValues(fragment, 4), new BrowseFragmentValues(fragment, 5), new BrowseFragmentValues(fragment, 6), new FragmentCaseSupplier(fragment, 20), new FragmentCaseSupplier(fragment, 21), new FragmentCaseSupplier(fragment, 22), new FragmentCaseSupplier(fragment, 23), new FragmentCaseSupplier(fragment, 24), new FragmentCaseSupplier(fragment, 25), new FragmentCaseSupplier(fragment, 26), new ArityFunctionReference(7, 8, Browse3Presenter.class, fragment.presenter(), "requestDebugEmptyGuard", "requestDebugEmptyGuard(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/Integer;J)Z"), new ActionHandler(1, fragment.presenter(), Browse3Presenter.class, "clearDebugEmptyGuard", "clearDebugEmptyGuard(Ljava/lang/String;)V", 0, 24), new PlayerStateDispatcher(3, fragment.presenter(), Browse3Presenter.class, "debugCacheSnapshot", "debugCacheSnapshot(Lcom/privelor/jukebox/browse3/BrowseSourceKey;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 9), new PlayerStateDispatcher(3, fragment.presenter(), Browse3Presenter.class, "replaceDebugRenderedSnapshot", "replaceDebugRenderedSnapshot(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)Lcom/privelor/jukebox/browse3/ui/RadioDebugRenderedSnapshot;", 0, 10), new DefaultFunction(), new SwitchingFunction(2, fragment.browseCategories(), BrowseCategories.class, "matchesSubFilter", "matchesSubFilter(Lcom/privelor/jukebox/browse3/BrowseItem;Ljava/lang/String;)Z", 0, 19), new ActionHandler(1, fragment, Browse3RadioFragment.class, "logWarning", "logWarning(Ljava/lang/String;)V", 0, 25));
            // Cases 1 and 2 do the same thing: they reset the browse and return Kotlin's Unit
            // singleton, because invoke has to return an Object.
            case 1:
                fragment.resetBrowse();
                return Unit.INSTANCE;
            case 2:
                fragment.resetBrowse();
                return Unit.INSTANCE;
            case 3:
                // Builds a ViewModelProvider over the fragment's own store, default factory and
                // creation extras. It then asks for Browse3Presenter under the default key prefix
                // plus the class's qualified name, so repeated calls on the same store return the
                // one instance stored there.
                ViewModelProvider.Factory owner = fragment.getDefaultViewModelProviderFactory();
                androidx.lifecycle.ViewModelStore viewModelStore = fragment.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras creationExtras = fragment.getDefaultViewModelCreationExtras();
                // Calling getClass() throws NullPointerException if the fragment returned a null
                // store or null extras, which stops the lookup before the provider is built.
                viewModelStore.getClass();
                creationExtras.getClass();
                ViewModelProvider host = new ViewModelProvider(viewModelStore, owner, creationExtras);
                KClass kclass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Browse3Presenter.class);
                String name = kclass.getQualifiedName();
                // A class with no qualified name, such as a local or anonymous class, cannot form
                // the key, so the error is logged and null is returned in place of a presenter.
                if (name != null) {
                    return (Browse3Presenter) host.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), kclass);
                }
                CoroutineErrors.logError("Local and anonymous classes can not be ViewModels");
                return null;
            case 4:
                // The presenter and the browse view model are passed as objects, not as suppliers,
                // so the controller keeps the instances resolved at this moment. Everything else
                // is a lambda or method reference that reaches back into the fragment only when
                // the controller calls it.
                return new LocalSearchController(new RadioFragmentLambda(fragment, 20), new FragmentLambda(fragment, 2), new FragmentLambda(fragment, 3), new FragmentLambda(fragment, 4), new FragmentLambda(fragment, 5), new FunctionReferenceAdapter(0, fragment.presenter(), Browse3Presenter.class, "isSearchActive", "isSearchActive()Z", 0, 8), new FragmentLambda(fragment, 6), new FragmentLambda(fragment, 7), new FragmentLambda(fragment, 8), new FragmentLambda(fragment, 10), new FragmentLambda(fragment, 11), new RadioFragmentLambda(fragment, 21), new FunctionReferenceAdapter(0, fragment.browseCategories(), BrowseCategories.class, "currentSourceKey", "currentSourceKey()Lcom/privelor/jukebox/browse3/BrowseSourceKey;", 0, 7), fragment.presenter(), fragment.browseViewModel(), new RadioFragmentLambda(fragment, 22), new RadioFragmentLambda(fragment, 23), new RadioFragmentLambda(fragment, 24), new RadioFragmentLambda(fragment, 25), new RadioFragmentLambda(fragment, 26), new RadioFragmentLambda(fragment, 27), new RadioFragmentLambda(fragment, 29), new FragmentLambda(fragment, 0), new FragmentLambda(fragment, 1), new ActionHandler(1, fragment, Browse3RadioFragment.class, "logDebug", "logDebug(Ljava/lang/String;)V", 0, 26));
            case 5:
                // sortModeControllerLazy and dialogControllerLazy are read with getValue() here,
                // so building this case forces both lazy values to initialize, and each is cast to
                // its expected type. The many ActionInvoker references are no-argument calls on
                // the presenter, the dialog host, the empty-state controller and the state holder.
                return new ScreenTeardown(new BrowseFragmentAccessor(fragment, 7), new BrowseFragmentAccessor(fragment, 8), new BrowseFragmentAccessor(fragment, 9), new ActionInvoker(0, fragment.filterViewModel(), FilterViewModel.class, "currentPersistedSelectionDefaults", "currentPersistedSelectionDefaults()Lcom/privelor/jukebox/browse3/ui/Browse3RadioPersistedSelection;", 0, 9), new BinaryFunctionReference(2, fragment.presenter(), Browse3Presenter.class, "requestInitialBrowseResult", "requestInitialBrowseResult(Lcom/privelor/jukebox/browse3/ui/Browse3RadioPersistedSelection;Z)V", 0, 5), new AnalyticsSink(1, fragment.filterViewModel(), FilterViewModel.class, "applyRestoredPersistedSelection", "applyRestoredPersistedSelection(Lcom/privelor/jukebox/browse3/ui/Browse3RadioPersistedSelection;)V", 0, 25), new BrowseFragmentAccessor(fragment, 10), new AnalyticsSink(1, fragment.browseViewModel(), BrowseViewModel.class, "setPagingProfile", "setPagingProfile(Lcom/privelor/jukebox/browse3/BrowsePagingProfile;)V", 0, 26), new BrowseFragmentAccessor(fragment, 11), new AnalyticsSink(1, (SortModeController) fragment.sortModeControllerLazy.getValue(), SortModeController.class, "syncSortMode", "syncSortMode(Lcom/privelor/jukebox/browse3/BrowseSortMode;)V", 0, 22), new AnalyticsSink(1, fragment.personalController(), PersonalController.class, "selectInitialSource", "selectInitialSource(Lcom/privelor/jukebox/browse3/ui/Browse3RadioBrowseState;)V", 0, 23), new BrowseFragmentAccessor(fragment, 13), new BrowseNoArgRef(0, fragment.browseViewModel(), BrowseViewModel.class, "reloadCurrentSourceFromCache", "reloadCurrentSourceFromCache()V", 0, 5), new BrowseNoArgRef(0, fragment.getSectionBuilder(), RadioSectionBuilder.class, "bindControls", "bindControls()V", 0, 28), new BrowseNoArgRef(0, fragment.radioListController(), RadioListController.class, "applyTheme", "applyTheme()V", 0, 29), new ActionInvoker(0, fragment.presenter(), Browse3Presenter.class, "clearInitialBrowseResult", "clearInitialBrowseResult()V", 0, 0), new ActionInvoker(0, fragment.presenter(), Browse3Presenter.class, "cancelSourceSwitchTimeout", "cancelSourceSwitchTimeout()V", 0, 1), new ActionInvoker(0, fragment.presenter(), Browse3Presenter.class, "cancelInitialBrowseRequest", "cancelInitialBrowseRequest()V", 0, 2), new ActionInvoker(0, (DialogHost) fragment.dialogControllerLazy.getValue(), DialogHost.class, "dismiss", "dismiss()V", 0, 3), new ActionInvoker(0, fragment.presenter(), Browse3Presenter.class, "cancelSearchSkeletonHide", "cancelSearchSkeletonHide()V", 0, 4), new ActionInvoker(0, fragment.presenter(), Browse3Presenter.class, "clearDebugEmptyGuards", "clearDebugEmptyGuards()V", 0, 5), new ActionInvoker(0, fragment.emptyStateController(), EmptyStateController.class, "clearPendingRender", "clearPendingRender()V", 0, 6), new ActionInvoker(0, fragment.presenter(), Browse3Presenter.class, "clearEmptyStateTracking", "clearEmptyStateTracking()V", 0, 7), new ActionInvoker(0, fragment.getEmptyStateHolder(), RadioStateController.class, "clearSubFilterSnapshot", "clearSubFilterSnapshot()V", 0, 8), new BrowseFragmentAccessor(fragment, 14), new AnalyticsSink(1, fragment, Browse3RadioFragment.class, "logDebug", "logDebug(Ljava/lang/String;)V", 0, 24));
            // recommendedModeProviderLazy is resolved while this case is built, as the lazies are
            // in case 5. The other references call into the filter view model, locale config,
            // source selector, presenter and personal controller only when the setup controller
            // invokes them.
            case 6:
                // Cases 15, 16 and 17 supply the arguments bundle, the browse state and its
                // selection.
                return new BrowseSetupController(new ContextProvider2(0, fragment, Browse3RadioFragment.class, "requireContext", "requireContext()Landroid/content/Context;", 0, 3), new FragmentCaseSupplier(fragment, 15), new FragmentCaseSupplier(fragment, 16), new FragmentCaseSupplier(fragment, 17), new ContextProvider2(0, (RecommendedModeProvider) fragment.recommendedModeProviderLazy.getValue(), RecommendedModeProvider.class, "recommendedDefaultViewMode", "recommendedDefaultViewMode()Lcom/privelor/jukebox/fragment/RadioDetailViewMode;", 0, 4), new Browse1(fragment, 5), new Browse1(fragment, 6), new Browse1(fragment, 7), new Browse1(fragment, 8), new UnaryFunctionReference(0, fragment.filterViewModel(), FilterViewModel.class, "resolveInitialLocalContext", "resolveInitialLocalContext()V", 0, 28), new ActionHandler(1, fragment.filterViewModel(), FilterViewModel.class, "restoreSourceSelection", "restoreSourceSelection(Lcom/privelor/jukebox/browse3/BrowseSourceKey;)V", 0, 5), new UnaryFunctionReference(0, fragment.localeConfig(), LocaleConfig.class, "applyBrowseMarketPreferenceOverrides", "applyBrowseMarketPreferenceOverrides()V", 0, 29), new ActionHandler(1, fragment.filterViewModel(), FilterViewModel.class, "ensureSelectedCategory", "ensureSelectedCategory(Z)V", 0, 6), new ContextProvider2(0, fragment.sourceSelector(), SourceSelector.class, "rememberCurrentSourceChipSelection", "rememberCurrentSourceChipSelection()V", 0, 0), new BooleanFunctionReference(0, fragment.presenter(), Browse3Presenter.class, "persistCurrentBrowseSelectionIfAllowed", "persistCurrentBrowseSelectionIfAllowed()Z", 8, 1), new ContextProvider2(0, fragment.personalController(), PersonalController.class, "refreshPersonalChipProfile", "refreshPersonalChipProfile()V", 0, 1), new ContextProvider2(0, fragment, Browse3RadioFragment.class, "onBrowseMarketChanged", "onBrowseMarketChanged()V", 0, 2));
            case 7:
                // The last reference binds clearViewLifecycleState on the ScreenTeardown held by
                // viewLifecycleControllerLazy, which is resolved when this case is built. The
                // three clearViewReferences references target the search bar binder, the controls
                // binder and the results controller.
                return new ViewLayoutController(new BrowseFragmentValues(fragment, 16), new BrowseFragmentValues(fragment, 18), new BrowseFragmentValues(fragment, 19), new BrowseFragmentValues(fragment, 20), new BrowseFragmentValues(fragment, 21), new BrowseFragmentValues(fragment, 22), new ActionDispatcher(1, fragment.getResultsController(), RadioResultsController.class, "setup", "setup(Lcom/privelor/jukebox/browse3/ui/Browse3RadioViewMode;)Lcom/privelor/jukebox/browse3/ui/Browse3RadioPagingAdapter;", 0, 1), new BrowseFragmentValues(fragment, 23), new ActionInvoker(0, fragment.scrollGestureController(), ListGestureBinder.class, "attachVerticalScrollGestureLock", "attachVerticalScrollGestureLock()V", 0, 26), new ActionInvoker(0, fragment.scrollGestureController(), ListGestureBinder.class, "detachVerticalScrollGestureLock", "detachVerticalScrollGestureLock()V", 0, 17), new ActionInvoker(0, fragment.radioListController(), RadioListController.class, "applyLayoutManager", "applyLayoutManager()V", 0, 18), new ActionInvoker(0, fragment.scrollGestureController(), ListGestureBinder.class, "updateScrollTopActionVisibility", "updateScrollTopActionVisibility()V", 0, 19), new ActionInvoker(0, fragment, Browse3RadioFragment.class, "onBrowseMarketChanged", "onBrowseMarketChanged()V", 0, 20), new ActionInvoker(0, fragment.searchBarBinder(), SearchBarBinder.class, "clearViewReferences", "clearViewReferences()V", 0, 21), new ActionInvoker(0, fragment.getControlsBinder(), ChipBarActions.class, "clearViewReferences", "clearViewReferences()V", 0, 22), new ActionInvoker(0, fragment.getResultsController(), RadioResultsController.class, "clearViewReferences", "clearViewReferences()V", 0, 23), new BrowseFragmentValues(fragment, 24), new BrowseFragmentValues(fragment, 26), new ActionInvoker(0, fragment.personalController(), PersonalController.class, "refreshPersonalChipProfile", "refreshPersonalChipProfile()V", 0, 24), new Browse1(fragment, 12), new Browse1(fragment, 11), new BrowseFragmentValues(fragment, 17), new ActionInvoker(0, (ScreenTeardown) fragment.viewLifecycleControllerLazy.getValue(), ScreenTeardown.class, "clearViewLifecycleState", "clearViewLifecycleState()V", 0, 25));
            case 8:
                // Performs the same store lookup as case 3, but for LoadingViewModel; a null
                // result again means the class has no qualified name.
                ViewModelProvider.Factory owner2 = fragment.getDefaultViewModelProviderFactory();
                androidx.lifecycle.ViewModelStore viewModelStore2 = fragment.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras creationExtras2 = fragment.getDefaultViewModelCreationExtras();
                viewModelStore2.getClass();
                creationExtras2.getClass();
                ViewModelProvider host2 = new ViewModelProvider(viewModelStore2, owner2, creationExtras2);
                KClass kclass2 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoadingViewModel.class);
                String name2 = kclass2.getQualifiedName();
                if (name2 != null) {
                    return (LoadingViewModel) host2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name2), kclass2);
                }
                CoroutineErrors.logError("Local and anonymous classes can not be ViewModels");
                return null;
            case 9:
                // Receives only fragment lambdas and no resolved objects, so building the binder
                // reads no fragment state.
                return new ListGestureBinder(new BrowseFragmentLambda(fragment, 26), new BrowseFragmentLambda(fragment, 27), new BrowseFragmentLambda(fragment, 28), new BrowseFragmentLambda(fragment, 29), new Browse1(fragment, 1), new Browse1(fragment, 2), new Browse1(fragment, 3));
            case 10:
                // browseLazy and dialogControllerLazy are resolved immediately. browseLazy's value
                // is cast to RadioSubtitleController, the type that case 11 builds.
                return new RadioInfoController(new UnaryFunctionReference(0, fragment, Browse3RadioFragment.class, "requireContext", "requireContext()Landroid/content/Context;", 0, 24), new BrowseFragmentAccessor(fragment, 20), new BrowseFragmentAccessor(fragment, 21), new BrowseFragmentAccessor(fragment, 22), new BrowseFragmentAccessor(fragment, 24), (RadioSubtitleController) fragment.browseLazy.getValue(), (DialogHost) fragment.dialogControllerLazy.getValue(), new UnaryFunctionReference(0, fragment.browseCategories(), BrowseCategories.class, "currentDisplayTitle", "currentDisplayTitle()Ljava/lang/String;", 0, 25), new UnaryFunctionReference(0, fragment.browseCategories(), BrowseCategories.class, "currentDisplaySubtitle", "currentDisplaySubtitle()Ljava/lang/String;", 0, 26));
            case 11:
                return new RadioSubtitleController(new BrowseFragmentValues(fragment, 7), new BrowseFragmentValues(fragment, 9), new BrowseFragmentValues(fragment, 10), new ActionHandler(1, fragment, Browse3RadioFragment.class, "logDebug", "logDebug(Ljava/lang/String;)V", 0, 2));
            case 12:
                return new ReloadController(new FragmentLambda(fragment, 27), new FragmentLambda(fragment, 28), new BrowseFragmentLambda(fragment, 0), new Consumer3(fragment, 22), new ValueSupplier2(2));
            case 13:
                // The requireContext reference throws IllegalStateException if the fragment is not
                // attached when it is called, not when this case is built. The presenter's
                // onIntent and clearCategoryCounts are bound to the presenter that exists now.
                return new LocaleConfig(new ContextProvider2(0, fragment, Browse3RadioFragment.class, "requireContext", "requireContext()Landroid/content/Context;", 0, 12), new RadioFragmentLambda(fragment, 3), new RadioFragmentLambda(fragment, 4), new RadioFragmentLambda(fragment, 5), new RadioFragmentLambda(fragment, 6), new RadioFragmentLambda(fragment, 7), new ActionHandler(1, fragment.presenter(), Browse3Presenter.class, "onIntent", "onIntent(Lcom/privelor/jukebox/browse3/ui/Browse3RadioIntent;)V", 0, 7), new ContextProvider2(0, fragment, Browse3RadioFragment.class, "hideSearchWorkflowForBrowseChipSelection", "hideSearchWorkflowForBrowseChipSelection()V", 0, 13), new RadioFragmentLambda(fragment, 8), new RadioFragmentLambda(fragment, 10), new ContextProvider2(0, fragment.presenter(), Browse3Presenter.class, "clearCategoryCounts", "clearCategoryCounts()V", 0, 11), new RadioFragmentLambda(fragment, 11), new RadioFragmentLambda(fragment, 12));
            // The first four arguments are Java method references bound to this fragment. The
            // category counts lambda reads transientState again on each call, so later state
            // changes are visible to the categories object.
            case 14:
                // The mode, category, country, language and chip counts are the fragment's selection.
                return new BrowseCategories(fragment::currentSearchSource, fragment::currentCategory, fragment::getCountry, fragment::getLanguage, new FragmentValueSource(fragment, 24), () -> fragment.getState().transientState.categoryCounts, new FragmentValueSource(fragment, 26), new FragmentValueSource(fragment, 27), new FragmentValueSource(fragment, 28), new BrowseNoArgRef(0, fragment.presenter(), Browse3Presenter.class, "disableLocalModeForRecommendedSource", "disableLocalModeForRecommendedSource()V", 0, 0), new BrowsePanelSupplier(fragment, 0), new FragmentValueSource(fragment, 17), new FragmentValueSource(fragment, 18), new PlayerStateDispatcher(3, fragment.presenter(), Browse3Presenter.class, "emptyMessageSpec", "emptyMessageSpec(Lcom/privelor/jukebox/browse3/BrowseSourceKey;Ljava/lang/String;Ljava/util/Locale;)Lcom/privelor/jukebox/browse3/ui/Browse3RadioEmptyMessageSpec;", 0, 13), new AnalyticsSink(1, fragment.presenter(), Browse3Presenter.class, "shouldOfferNetworkLoad", "shouldOfferNetworkLoad(Lcom/privelor/jukebox/browse3/BrowseSourceKey;)Z", 0, 6), new FragmentValueSource(fragment, 19), new Consumer3(fragment, 0), new RadioFragmentBiAction(fragment, 0));
            // Cases 15 to 17, 19 to 26 and 28 each read one fragment value at the moment invoke
            // runs, so every call reflects the fragment's current state.
            case 15:
                return fragment.getArguments();
            case 16:
                return fragment.getState();
            case 17:
                return fragment.getState().selection;
            case 18:
                return new EmptyStateController(new BrowseFragmentAccessor(fragment, 6), new ActionInvoker(0, fragment.presenter(), Browse3Presenter.class, "clearEmptyStateTracking", "clearEmptyStateTracking()V", 0, 10), new AnalyticsSink(1, fragment.presenter(), Browse3Presenter.class, "applyEmptyPanelNow", "applyEmptyPanelNow(Ljava/lang/String;)V", 0, 27), new ActionInvoker(0, fragment.presenter(), Browse3Presenter.class, "clearPendingEmptyState", "clearPendingEmptyState()V", 0, 11));
            case 19:
                // isAdded here and the view check in case 28 are boxed to Boolean, because invoke
                // returns Object.
                return fragment.isAdded();
            case 20:
                return fragment.currentViewMode();
            case 21:
                return fragment.queryText();
            case 22:
                return fragment.searchHint();
            case 23:
                // currentState().content has to be non-null at this point, or the field read
                // throws NullPointerException.
                return fragment.currentState().content.titleView;
            case 24:
                return fragment.getSearchBarController().searchField;
            case 25:
                return fragment.emptyImage;
            case 26:
                return fragment.recyclerView;
            case 27:
                // The message presenter is given the emptyStateController() instance itself rather
                // than a supplier, along with the four-parameter applyEmptyPanelDelay reference.
                return new MessagePresenter(fragment.emptyStateController(), new Consumer3(fragment, 2), new BrowsePanelSupplier(fragment, 9), new DelayedPanelFunction(4, fragment.presenter(), Browse3Presenter.class, "applyEmptyPanelDelay", "applyEmptyPanelDelay(Ljava/lang/String;ZLjava/lang/String;J)Lcom/privelor/jukebox/browse3/ui/RadioEmptyPanelDelayResult;", 0, 0), new Consumer3(fragment, 3));
            case 28:
                return fragment.getView() != null;
            // Any case id not listed above, including 29 (which case 0 asks for) and negative ids,
            // returns the recyclerView, just as case 26 does.
            default:
                return fragment.recyclerView;
        }
    }
}
