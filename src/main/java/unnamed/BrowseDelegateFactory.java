/*
 * Builds the collaborators of a podcast browse screen and carries out small screen actions,
 * choosing the behaviour from an integer fixed at construction. invoke() switches on caseIndex.
 * Cases 0 to 6 assemble controller objects from method references bound to the fragment, its view
 * models and its list holder. The higher cases make single calls on the fragment's helpers and
 * return Unit, or return a state object or flag. Several built controllers receive new instances
 * of this class with other indices, so their later callbacks come back into the same switch and
 * read the fragment's helpers at that moment.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

/** Fragment-bound action; {@code caseIndex} selects which dependency it builds or which call it makes. */
public final class BrowseDelegateFactory implements ZeroArgAction {
    public final PodcastBrowseFragment owner;
    /**
     * Values 0 to 28 have their own branch; anything else, including 29 handed out by case 6,
     * falls to the default branch, which clears search with true.
     */
    public final int caseIndex;

    public BrowseDelegateFactory(PodcastBrowseFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        int outerIndex = this.caseIndex;
        // Shared return value for the command cases, which produce no result of their own.
        Unit unit = Unit.INSTANCE;
        PodcastBrowseFragment fragment = this.owner;
        switch (outerIndex) {
            // Builds PodcastActions: context access and the podcast callbacks go through invokers
            // bound to the fragment, and the view model and settings are read now.
            case 0: {
                // Context is handed over as a reference to requireContext rather than as a Context
                // value.
                ReferenceInvoker contextRef = new ReferenceInvoker(0, fragment, PodcastBrowseFragment.class, "requireContext", "requireContext()Landroid/content/Context;", 0, 24);
                PodcastBrowseInvoker openPodcastRef = new PodcastBrowseInvoker(fragment, 7);
                PodcastBrowseInvoker showMenuRef = new PodcastBrowseInvoker(fragment, 8);
                PodcastBrowseInvoker playEpisodeRef = new PodcastBrowseInvoker(fragment, 10);
                PodcastBrowseInvoker toggleSubRef = new PodcastBrowseInvoker(fragment, 11);
                BrowseViewModel2 browseVm = fragment.getBrowseViewModel();
                // The settings object comes from the fragment's catalogMapper holder and is cast
                // to PodcastSettings.
                PodcastSettings showsVm = (PodcastSettings) fragment.catalogMapper.getValue();
                ReferenceInvoker defaultTitleRef = new ReferenceInvoker(0, fragment, PodcastBrowseFragment.class, "defaultPodcastEpisodeTitle", "defaultPodcastEpisodeTitle()Ljava/lang/String;", 0, 25);
                return new PodcastActions(contextRef, openPodcastRef, showMenuRef, playEpisodeRef, toggleSubRef, browseVm, showsVm, defaultTitleRef);
            }
            case 1: {
                // Each reference below calls back into this switch. 7 returns the search state,
                // 8 refreshes the personal store, 9 and 11 hide and show it, 12 resets it, and 13
                // and 14 select the LOCAL and REMOTE tabs.
                BrowseDelegateFactory switchRemoteRef = new BrowseDelegateFactory(fragment, 7);
                BrowseDelegateFactory openChartsRef = new BrowseDelegateFactory(fragment, 8);
                BrowseDelegateFactory offlineRef = new BrowseDelegateFactory(fragment, 9);
                BrowseDelegateFactory showToastRef = new BrowseDelegateFactory(fragment, 11);
                BrowseDelegateFactory playAllRef = new BrowseDelegateFactory(fragment, 12);
                // The empty-state binder is the only collaborator here that is not a
                // BrowseDelegateFactory.
                PodcastEmptyStateBinder emptyStateBinder = new PodcastEmptyStateBinder(0, fragment);
                BrowseDelegateFactory prefsRef = new BrowseDelegateFactory(fragment, 13);
                BrowseDelegateFactory notificationsRef = new BrowseDelegateFactory(fragment, 14);
                // The eight callbacks map to indices 7, 8, 9, 11, 12, 13 and 14 plus the binder,
                // in the order PersonalSourceController's constructor takes them.
                return new PersonalSourceController(switchRemoteRef, openChartsRef, offlineRef, showToastRef, playAllRef, emptyStateBinder, prefsRef, notificationsRef);
            }
            // Builds the results list UI and wraps it in a GridSpanController, mixing fragment
            // invokers with references bound to the view model and the search controller.
            case 2: {
                ReferenceInvoker contextRef = new ReferenceInvoker(0, fragment, PodcastBrowseFragment.class, "requireContext", "requireContext()Landroid/content/Context;", 0, 28);
                PodcastBrowseInvoker openPodcastRef = new PodcastBrowseInvoker(fragment, 21);
                PodcastBrowseInvoker bindRowRef = new PodcastBrowseInvoker(fragment, 22);
                PodcastBrowseInvoker playEpisodeRef = new PodcastBrowseInvoker(fragment, 23);
                PodcastBrowseInvoker toggleSubRef = new PodcastBrowseInvoker(fragment, 24);
                BrowseViewModel2 browseVm = fragment.getBrowseViewModel();
                // The isSearchActive reference is bound to the view model instance fetched just
                // above, not to the fragment getter.
                ReferenceInvoker isSearchActiveRef = new ReferenceInvoker(0, browseVm, BrowseViewModel2.class, "isSearchActive", "isSearchActive()Z", 0, 29);
                // openPodcast and showPodcastMenu are bound to the PodcastActions returned by
                // getSearchController, so taps and menus in the results go through that object's
                // handling.
                PodcastActions actions = fragment.getSearchController();
                PodcastBrowseFunction openPodcastRefDat = new PodcastBrowseFunction(1, actions, PodcastActions.class, "openPodcast", "openPodcast(Lcom/privelor/jukebox/browse3/BrowseItem;)V", 0, 20);
                PodcastActions actions2 = fragment.getSearchController();
                // DispatchingFunction is given arity 2 here because showPodcastMenu takes a View
                // and a BrowseItem.
                DispatchingFunction showMenuRefDs = new DispatchingFunction(2, actions2, PodcastActions.class, "showPodcastMenu", "showPodcastMenu(Landroid/view/View;Lcom/privelor/jukebox/browse3/BrowseItem;)V", 0, 10);
                PodcastSourceHandler controlsUi = new PodcastSourceHandler(fragment, 6);
                PodcastBrowseInvoker openSeasonsRef = new PodcastBrowseInvoker(fragment, 25);
                PodcastBrowseInvoker openEpisodesRef = new PodcastBrowseInvoker(fragment, 27);
                // The GridSpanController is returned as the wrapper; the inner
                // PodcastBrowseResultsUi is not kept anywhere else in this method.
                return new GridSpanController(new PodcastBrowseResultsUi(contextRef, openPodcastRef, bindRowRef, playEpisodeRef, toggleSubRef, isSearchActiveRef, openPodcastRefDat, showMenuRefDs, controlsUi, openSeasonsRef, openEpisodesRef));
            }
            // Builds an EmptyMessageResolver whose PanelState callbacks read and drive the
            // skeleton and primary rows of the list holder.
            case 3: {
                BrowseViewModel pagingVm = fragment.getCatalogRepository();
                BrowseViewModel2 browseVm = fragment.getBrowseViewModel();
                PodcastBrowseInvoker retryRef = new PodcastBrowseInvoker(fragment, 18);
                PodcastBrowseInvoker resetRef = new PodcastBrowseInvoker(fragment, 19);
                ReceiverFunction contextRef = new ReceiverFunction(0, fragment, PodcastBrowseFragment.class, "requireContext", "requireContext()Landroid/content/Context;", 0, 6);
                PodcastBrowseInvoker loadRef = new PodcastBrowseInvoker(fragment, 20);
                // getListHolder is called once per reference, and each reference is bound to the
                // holder returned by that call.
                GridSpanController y = fragment.getListHolder();
                ReceiverFunction itemCountRef = new ReceiverFunction(0, y, GridSpanController.class, "primaryItemCount", "primaryItemCount()I", 0, 7);
                GridSpanController y2 = fragment.getListHolder();
                ReceiverFunction rowsRef = new ReceiverFunction(0, y2, GridSpanController.class, "localSearchSkeletonRows", "localSearchSkeletonRows()I", 0, 8);
                GridSpanController y3 = fragment.getListHolder();
                ReceiverFunction applyModeRef = new ReceiverFunction(0, y3, GridSpanController.class, "applyBrowseSkeletonViewMode", "applyBrowseSkeletonViewMode()V", 0, 9);
                GridSpanController y4 = fragment.getListHolder();
                // setBrowseSkeletonRows takes an int, so this reference uses the one-argument
                // PodcastBrowseFunction rather than ReceiverFunction.
                PodcastBrowseFunction browseVm3 = new PodcastBrowseFunction(1, y4, GridSpanController.class, "setBrowseSkeletonRows", "setBrowseSkeletonRows(I)V", 0, 25);
                GridSpanController y5 = fragment.getListHolder();
                ReceiverFunction retryPrimaryRef = new ReceiverFunction(0, y5, GridSpanController.class, "retryPrimary", "retryPrimary()V", 0, 10);
                PodcastSourceHandler emptyActionRef = new PodcastSourceHandler(fragment, 5);
                // PanelState takes the context, load, count, row, view-mode, row-setter, retry and
                // empty-action callbacks in this order.
                PanelState panelState = new PanelState(contextRef, loadRef, itemCountRef, rowsRef, applyModeRef, browseVm3, retryPrimaryRef, emptyActionRef);
                return new EmptyMessageResolver(pagingVm, browseVm, retryRef, resetRef, panelState);
            }
            // Builds the PodcastSourceController from both view models, the personal-source
            // controller and a PersonalBindingConfig of fifteen callbacks.
            case 4: {
                BrowseViewModel pagingVm = fragment.getCatalogRepository();
                BrowseViewModel2 browseVm = fragment.getBrowseViewModel();
                PersonalSourceController personalStore = fragment.getHeaderHolder();
                // Index 15 yields the fragment's browse state object itself.
                BrowseDelegateFactory localItemCountRef = new BrowseDelegateFactory(fragment, 15);
                GridSpanController y = fragment.getListHolder();
                ReceiverFunction localSkeletonCountRef = new ReceiverFunction(0, y, GridSpanController.class, "localSearchSkeletonItemCount", "localSearchSkeletonItemCount()I", 0, 16);
                GridSpanController y2 = fragment.getListHolder();
                ReceiverFunction remoteSkeletonCountRef = new ReceiverFunction(0, y2, GridSpanController.class, "remoteSearchSkeletonItemCount", "remoteSearchSkeletonItemCount()I", 0, 17);
                ReceiverFunction defaultTitleRef = new ReceiverFunction(0, fragment, PodcastBrowseFragment.class, "defaultPodcastEpisodeTitle", "defaultPodcastEpisodeTitle()Ljava/lang/String;", 0, 18);
                ReceiverFunction ensureCategoryRef = new ReceiverFunction(0, fragment, PodcastBrowseFragment.class, "ensureSelectedCategory", "ensureSelectedCategory()V", 0, 19);
                // Index 16 clears search, passing false.
                BrowseDelegateFactory personalBindings = new BrowseDelegateFactory(fragment, 16);
                GridSpanController y3 = fragment.getListHolder();
                ReceiverFunction immediateScrollRef = new ReceiverFunction(0, y3, GridSpanController.class, "scrollImmediatelyToTop", "scrollImmediatelyToTop()V", 0, 20);
                // Indices 17, 18, 19 and 21 manage the horizontal adapter and progress view. 17
                // sets the item count to 8. 18 reapplies the view mode, sets 8 and hides progress.
                // 19 sets 0. 21 only hides progress.
                BrowseDelegateFactory settingsRef = new BrowseDelegateFactory(fragment, 17);
                BrowseDelegateFactory openNotifRef = new BrowseDelegateFactory(fragment, 18);
                BrowseDelegateFactory markAllRef = new BrowseDelegateFactory(fragment, 19);
                BrowseDelegateFactory showPlaybackRef = new BrowseDelegateFactory(fragment, 21);
                EmptyMessageResolver browseView = fragment.getGridController();
                // bindPersonalEmptyState is bound to the grid controller fetched now and takes a
                // PodcastPersonalBrowseState.
                PodcastBrowseFunction executeTabRef = new PodcastBrowseFunction(1, browseView, EmptyMessageResolver.class, "bindPersonalEmptyState", "bindPersonalEmptyState(Lcom/privelor/jukebox/browse3/podcast/PodcastPersonalBrowseState;)V", 0, 26);
                ReceiverFunction connectAndSyncRef = new ReceiverFunction(0, fragment, PodcastBrowseFragment.class, "bindControls", "bindControls()V", 0, 11);
                ReceiverFunction updateServerLinksRef = new ReceiverFunction(0, fragment, PodcastBrowseFragment.class, "updateHostHeader", "updateHostHeader()V", 0, 12);
                GridSpanController y4 = fragment.getListHolder();
                ReceiverFunction scrollTopRef = new ReceiverFunction(0, y4, GridSpanController.class, "animateSourceSwitch", "animateSourceSwitch()V", 0, 13);
                // persistPersonalSelection takes a PodcastPersonalSource and a nullable Long,
                // hence the two-argument DispatchingFunction.
                DispatchingFunction endActionRef = new DispatchingFunction(2, fragment, PodcastBrowseFragment.class, "persistPersonalSelection", "persistPersonalSelection(Lcom/privelor/jukebox/browse3/podcast/PodcastPersonalSource;Ljava/lang/Long;)V", 0, 12);
                ReceiverFunction launchIntentRef = new ReceiverFunction(0, fragment, PodcastBrowseFragment.class, "persistSelection", "persistSelection()V", 0, 14);
                GridSpanController y5 = fragment.getListHolder();
                ReceiverFunction selectSourceRef = new ReceiverFunction(0, y5, GridSpanController.class, "primaryItemCount", "primaryItemCount()I", 0, 15);
                // The config's constructor order decides which callback fills which role, so
                // reordering these arguments changes behaviour without a compile error when types
                // match.
                PersonalBindingConfig personalBindings2 = new PersonalBindingConfig(defaultTitleRef, ensureCategoryRef, personalBindings, immediateScrollRef, settingsRef, openNotifRef, markAllRef, showPlaybackRef, executeTabRef, connectAndSyncRef, updateServerLinksRef, scrollTopRef, endActionRef, launchIntentRef, selectSourceRef);
                return new PodcastSourceController(pagingVm, browseVm, personalStore, localItemCountRef, localSkeletonCountRef, remoteSkeletonCountRef, personalBindings2);
            }
            // Builds the PodcastSearchController. Its SearchPresentationConfig switches the list
            // between browse and search presentation, renders a skeleton, and shows or hides the
            // state panel.
            case 5: {
                BrowseViewModel2 browseVm = fragment.getBrowseViewModel();
                PersonalSourceController personalStoreVm = fragment.getHeaderHolder();
                PodcastBrowseInvoker toastRef = new PodcastBrowseInvoker(fragment, 0);
                PodcastBrowseInvoker tabSelectorRef = new PodcastBrowseInvoker(fragment, 1);
                PodcastBrowseFunction excludeRef = new PodcastBrowseFunction(1, fragment, PodcastBrowseFragment.class, "excludedItemIdsForSearch", "excludedItemIdsForSearch(Ljava/lang/String;)Ljava/util/Set;", 0, 23);
                // Despite its name, this reference calls requireContext on the fragment.
                ReceiverFunction itemCountRef = new ReceiverFunction(0, fragment, PodcastBrowseFragment.class, "requireContext", "requireContext()Landroid/content/Context;", 0, 4);
                PodcastBrowseInvoker queuePlayRef = new PodcastBrowseInvoker(fragment, 2);
                PodcastBrowseInvoker localStateRef = new PodcastBrowseInvoker(fragment, 3);
                PodcastBrowseInvoker remoteStateRef = new PodcastBrowseInvoker(fragment, 4);
                ReceiverFunction controlsUiRef = new ReceiverFunction(0, fragment, PodcastBrowseFragment.class, "bindControls", "bindControls()V", 0, 5);
                PodcastBrowseFunction uiActions2 = new PodcastBrowseFunction(1, fragment, PodcastBrowseFragment.class, "setSearchChromeActive", "setSearchChromeActive(Z)V", 0, 24);
                GridSpanController y = fragment.getListHolder();
                // These three references are bound to list holders fetched one by one; they apply
                // the search presentation, restore the browse presentation and hide the remote
                // search chrome.
                ReceiverFunction resultsUiRef = new ReceiverFunction(0, y, GridSpanController.class, "applySearchResultsPresentation", "applySearchResultsPresentation()V", 0, 0);
                GridSpanController y2 = fragment.getListHolder();
                ReceiverFunction resultsUiRef2 = new ReceiverFunction(0, y2, GridSpanController.class, "restoreBrowseResultsPresentation", "restoreBrowseResultsPresentation()V", 0, 1);
                GridSpanController y3 = fragment.getListHolder();
                ReceiverFunction resultsUiRef3 = new ReceiverFunction(0, y3, GridSpanController.class, "hideRemoteSearchChrome", "hideRemoteSearchChrome()V", 0, 2);
                PodcastBrowseInvoker hideErrorRef = new PodcastBrowseInvoker(fragment, 5);
                GridSpanController y4 = fragment.getListHolder();
                // renderSearchSkeleton takes an int row count.
                PodcastBrowseFunction renderSkelRef = new PodcastBrowseFunction(1, y4, GridSpanController.class, "renderSearchSkeleton", "renderSearchSkeleton(I)V", 0, 21);
                EmptyMessageResolver browseView = fragment.getGridController();
                ReceiverFunction hideSpinnerRef = new ReceiverFunction(0, browseView, EmptyMessageResolver.class, "hideStatePanel", "hideStatePanel()V", 0, 3);
                EmptyMessageResolver browseView2 = fragment.getGridController();
                // showStatePanelNow takes a message and a retry function, matching the
                // two-argument DispatchingFunction.
                DispatchingFunction showErrorRef = new DispatchingFunction(2, browseView2, EmptyMessageResolver.class, "showStatePanelNow", "showStatePanelNow(Ljava/lang/CharSequence;Lkotlin/jvm/functions/Function0;)V", 0, 11);
                GridSpanController y5 = fragment.getListHolder();
                // postToResults takes a function, so the search controller can defer work through
                // the list holder.
                PodcastBrowseFunction mainUiRef = new PodcastBrowseFunction(1, y5, GridSpanController.class, "postToResults", "postToResults(Lkotlin/jvm/functions/Function0;)V", 0, 22);
                PodcastBrowseInvoker actionsRef = new PodcastBrowseInvoker(fragment, 6);
                // The config takes fifteen callbacks in a fixed order that must match
                // SearchPresentationConfig's constructor.
                SearchPresentationConfig presentationConfig = new SearchPresentationConfig(itemCountRef, queuePlayRef, localStateRef, remoteStateRef, controlsUiRef, uiActions2, resultsUiRef, resultsUiRef2, resultsUiRef3, hideErrorRef, renderSkelRef, hideSpinnerRef, showErrorRef, mainUiRef, actionsRef);
                return new PodcastSearchController(browseVm, personalStoreVm, toastRef, tabSelectorRef, excludeRef, presentationConfig);
            }
            // Builds the PodcastScreenComposer. Its controls UI gets indices 22 to 29 routed back
            // into this switch, plus references for market context, sort persistence and control
            // binding.
            case 6: {
                BrowseViewModel pagingVm = fragment.getCatalogRepository();
                BrowseViewModel2 browseVm = fragment.getBrowseViewModel();
                // Index 22 returns the fragment's browse state.
                BrowseDelegateFactory uiActionsHelper = new BrowseDelegateFactory(fragment, 22);
                ReferenceInvoker controlsUiRef = new ReferenceInvoker(0, fragment, PodcastBrowseFragment.class, "requireContext", "requireContext()Landroid/content/Context;", 0, 23);
                // 23 reports whether the fragment is added, and 24 whether its view exists.
                BrowseDelegateFactory switchMarketRef = new BrowseDelegateFactory(fragment, 23);
                BrowseDelegateFactory searchGateRef = new BrowseDelegateFactory(fragment, 24);
                // 25 resets search and switches to the LOCAL source with the "recommended" filter.
                BrowseDelegateFactory modeToggleRef = new BrowseDelegateFactory(fragment, 25);
                PodcastSourceHandler actionsRef = new PodcastSourceHandler(fragment, 0);
                PodcastSourceHandler searchCb2 = new PodcastSourceHandler(fragment, 1);
                // 26 switches source only, 27 clears search with false, 28 loads the personal
                // state, and 29 reaches the default branch.
                BrowseDelegateFactory searchControllerRef = new BrowseDelegateFactory(fragment, 26);
                BrowseDelegateFactory uiHelper2 = new BrowseDelegateFactory(fragment, 27);
                ReferenceInvoker controller2CtrlRef = new ReferenceInvoker(0, fragment, PodcastBrowseFragment.class, "resolveInitialMarketContext", "resolveInitialMarketContext()V", 0, 18);
                BrowseDelegateFactory syncUiStateRef = new BrowseDelegateFactory(fragment, 28);
                GridSpanController y = fragment.getListHolder();
                ReferenceInvoker controlsUiInst = new ReferenceInvoker(0, y, GridSpanController.class, "applyNextSearchViewMode", "applyNextSearchViewMode()V", 0, 19);
                GridSpanController y2 = fragment.getListHolder();
                ReferenceInvoker providerRegistryCtrlRef = new ReferenceInvoker(0, y2, GridSpanController.class, "restoreBrowseResultsPresentation", "restoreBrowseResultsPresentation()V", 0, 20);
                BrowseDelegateFactory controlsUiRef2 = new BrowseDelegateFactory(fragment, 29);
                ReferenceInvoker interfaceRef = new ReferenceInvoker(0, fragment, PodcastBrowseFragment.class, "persistSortSelection", "persistSortSelection()V", 0, 21);
                ReferenceInvoker uiActionsCtrlRef = new ReferenceInvoker(0, fragment, PodcastBrowseFragment.class, "bindControls", "bindControls()V", 0, 22);
                PodcastBrowseControlsUi binderUi = new PodcastBrowseControlsUi(controlsUiRef, switchMarketRef, searchGateRef, modeToggleRef, actionsRef, searchCb2, searchControllerRef, uiHelper2, controller2CtrlRef, syncUiStateRef, controlsUiInst, providerRegistryCtrlRef, controlsUiRef2, interfaceRef, uiActionsCtrlRef);
                return new PodcastScreenComposer(pagingVm, browseVm, uiActionsHelper, binderUi);
            }
            // Returns the inner browseState field of the fragment's browse state, not the outer
            // object that case 15 returns.
            case 7: {
                return fragment.getBrowseState().browseState;
            }
            // Cases 8 to 14 serve the callbacks handed out by case 1, and each acts on the
            // fragment's menu holder except 10.
            case 8: {
                fragment.getMenuHolder().performSearch();
                return unit;
            }
            case 9: {
                fragment.getMenuHolder().refreshVisibility();
                return unit;
            }
            // Market changes are applied only while the fragment is added; otherwise the call is a
            // no-op that still returns Unit.
            case 10: {
                boolean attached = fragment.isAdded();
                if (attached) {
                    fragment.onMarketChanged();
                }
                return unit;
            }
            case 11: {
                fragment.getMenuHolder().openSearch();
                return unit;
            }
            case 12: {
                fragment.getMenuHolder().clearSearch(false);
                return unit;
            }
            case 13: {
                fragment.getMenuHolder().onSourceChanged(TabKind.LOCAL);
                return unit;
            }
            case 14: {
                fragment.getMenuHolder().onSourceChanged(TabKind.REMOTE);
                return unit;
            }
            case 15: {
                return fragment.getBrowseState();
            }
            case 16: {
                fragment.getMenuHolder().clearSearch(false);
                return unit;
            }
            case 17: {
                // The browse grid can be null, so every use is guarded. Without it the count
                // is simply not set.
                GridSpanController prefInst = fragment.getListHolder();
                GridAdapter tracker4 = prefInst.horizontalAdapter;
                if (tracker4 != null) {
                    // 8 is the same count that case 18 sets after reapplying the view mode.
                    tracker4.setItemCount(8);
                }
                return unit;
            }
            case 18: {
                GridSpanController prefInst = fragment.getListHolder();
                GridAdapter tracker = prefInst.horizontalAdapter;
                if (tracker != null) {
                    // The view mode comes from the host's browseViewMode supplier and is applied
                    // before the count is restored.
                    tracker.setLayoutMode((DisplayMode) prefInst.host.browseViewMode.invoke());
                }
                GridAdapter tracker2 = prefInst.horizontalAdapter;
                if (tracker2 != null) {
                    tracker2.setItemCount(8);
                }
                // The progress view is null-checked too, so the adapter reset still happens when
                // no progress view exists.
                EmptyMessageResolver viewInst = fragment.getGridController();
                ProgressMessageView v8 = viewInst.listener;
                if (v8 != null) {
                    v8.hide();
                }
                return unit;
            }
            case 19: {
                GridSpanController prefInst2 = fragment.getListHolder();
                GridAdapter tracker3 = prefInst2.horizontalAdapter;
                if (tracker3 != null) {
                    // A count of 0 empties the adapter, the opposite of the 8 set by cases 17 and
                    // 18.
                    tracker3.setItemCount(0);
                }
                return unit;
            }
            case 20: {
                // Two state updates run in order. First the search state is rewritten from the
                // latest value. Then, only if the stored timestamp differs from the global
                // counter, the counter is written in and an onStart event is emitted.
                StateStore stateFlowHolder = fragment.getBrowseViewModel().stateStore;
                Object flowInst = stateFlowHolder.flow;
                MutableStateFlow mutableFlow = (MutableStateFlow) flowInst;
                Object currentValue;
                Object newValue;
                SearchViewState previousState;
                // Compare-and-set loop: recompute from the latest value until the swap succeeds.
                do {
                    currentValue = mutableFlow.getValue();
                    previousState = (SearchViewState) currentValue;
                    SearchUiState copier3 = previousState.searchState;
                    // The new search state is derived from the current one through
                    // SearchUiState.copy and folded into the screen state by reduceStationState.
                    SearchUiState copyOut = SearchUiState.copy(copier3, null, null, null, false, false, null, 0L, 0L, null, null, 0L, 0L, null, 7679);
                    newValue = StateReducers.reduceStationState(previousState, new StateUpdateLambda(copyOut));
                } while (!mutableFlow.compareAndSet(currentValue, newValue));
                BrowseViewModel2 browseVm = fragment.getBrowseViewModel();
                // Example: if the state holds 3 and the counter reads 5, the second loop stores 5
                // and emits; a later call with the counter still at 5 finds them equal and does
                // nothing more.
                long newCount = PodcastEpisodeCountCache.eventCounter.get();
                // The state is read after the first update has been committed, so the comparison
                // sees its result.
                boolean hasNewData = browseVm.getState().lastTimestamp != newCount;
                if (hasNewData) {
                    StateStore stateFlowHolder2 = browseVm.stateStore;
                    Object flowInst2 = stateFlowHolder2.flow;
                    MutableStateFlow mutableFlow2 = (MutableStateFlow) flowInst2;
                    // A failed compareAndSet means another writer changed the state; the loop
                    // re-reads and recomputes so that change is not overwritten.
                    while (true) {
                        currentValue = mutableFlow2.getValue();
                        previousState = (SearchViewState) currentValue;
                        SearchUiState copier2 = previousState.searchState;
                        SearchUiState copyOut2 = SearchUiState.copy(copier2, null, null, null, false, false, null, 0L, 0L, null, null, 0L, newCount, null, 6143);
                        newValue = StateReducers.reduceStationState(previousState, new StateUpdateLambda(copyOut2));
                        if (mutableFlow2.compareAndSet(currentValue, newValue)) {
                            break;
                        }
                    }
                    // The event is emitted only after the new count is stored, so the state
                    // already holds newCount when emit runs.
                    ScreenEvent event = new ScreenEvent(null, "onStart");
                    ViewEventWrapper wrapper = new ViewEventWrapper(event);
                    browseVm.emit(wrapper);
                }
                return unit;
            }
            case 21: {
                EmptyMessageResolver viewInst = fragment.getGridController();
                ProgressMessageView v4 = viewInst.listener;
                if (v4 != null) {
                    // Hides the progress view when one is attached; otherwise nothing happens.
                    v4.hide();
                }
                return unit;
            }
            case 22: {
                return fragment.getBrowseState();
            }
            case 23: {
                // Returned as an autoboxed Boolean through the Object result.
                return fragment.isAdded();
            }
            case 24: {
                // True only while the fragment has a created view.
                return fragment.getView() != null;
            }
            case 25: {
                PodcastSourceController uiActionsHelper = fragment.getPlayerController();
                // Search is reset first, then the source mode and filter are set before the
                // callback and switchSource run.
                uiActionsHelper.resetSearch();
                BrowseViewModel2 browseVmInst = uiActionsHelper.viewModel;
                browseVmInst.setSourceMode(Scope.LOCAL);
                browseVmInst.setFilterKey("recommended");
                // callbacks.action is the callback stored on the source controller, run between
                // the state change and the source switch.
                uiActionsHelper.callbacks.action.invoke();
                uiActionsHelper.switchSource();
                return unit;
            }
            case 26: {
                PodcastSourceController sourceController = fragment.getPlayerController();
                sourceController.switchSource();
                return unit;
            }
            case 27: {
                fragment.getMenuHolder().clearSearch(false);
                return unit;
            }
            case 28: {
                PersonalSourceController actionsInst = fragment.getHeaderHolder();
                // Returns whatever loadState produces, so callers of index 28 receive the personal
                // controller's state.
                return actionsInst.loadState();
            }
            // Reached by index 29 and any index above 28; unlike 12, 16 and 27 it passes true to
            // clearSearch.
            default: {
                fragment.getMenuHolder().clearSearch(true);
                return unit;
            }
        }
    }
}
