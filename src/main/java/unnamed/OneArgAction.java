/*
 * Maps a case index fixed at construction to one fragment-bound lookup or action, chosen anew on
 * each invoke call. Cases 0 to 28 each have a branch, and any other index falls to the default
 * view check. Simple branches read a Boolean, flow, view or string from the fragment or its
 * presenter, or run a side effect and return Unit.INSTANCE. Cases 7, 8, 15 and 23 instead build
 * binding objects that wire fragment, presenter and controller methods together as callback
 * references, and case 23 passes further OneArgAction instances in as suppliers. Nothing is cached
 * here; each call reads the fragment's current state.
 */
package unnamed;

import unnamed.Browse3RadioFragment.MapStorage;
import unnamed.Browse3RadioFragment.RenderRecoveryController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;
import androidx.lifecycle.LifecycleOwner;

/**
 * Packs many zero-argument callbacks bound to one BrowseFragment into one class. caseIndex is
 * fixed at construction and picks the branch run by invoke(). The result type depends on the index
 * (Boolean, a flow, a bindings object, a view, or Unit.INSTANCE), so each caller must cast to the type its
 * index returns.
 */
public final class OneArgAction implements ZeroArgAction {

    /**
     * Shared by every branch and read at invoke time, so the same instance can give different
     * results before and after the fragment's view exists.
     */
    public final Browse3RadioFragment fragment;
    /**
     * 0 to 28 select a named branch; anything else, such as 29 or -1, takes the default and
     * returns a Boolean rather than failing.
     */
    public final int caseIndex;

    public OneArgAction(Browse3RadioFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    /**
     * Returns Object because the branch decides the type, so a caller casting to the wrong type
     * fails at its own cast, not here. Side-effect branches run their work before returning
     * Unit.INSTANCE, except case 11, which only launches its load.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Cases 0 and 2 give identical answers: whether the fragment is added, checked at call
            // time.
            case 0: {
                Browse3RadioFragment browseFragment = this.fragment;
                return Boolean.valueOf(browseFragment.isAdded());
            }
            // Cases 1 and 5 both report whether the load gate is open right now; loadGate() is
            // looked up on every call, not held.
            case 1:
                return Boolean.valueOf(this.fragment.loadGate().isOpen());
            case 2: {
                Browse3RadioFragment browseFragment2 = this.fragment;
                boolean isAdded = browseFragment2.isAdded();
                return Boolean.valueOf(isAdded);
            }
            // Hands back the flow object from the browse part of the state, not a value from it;
            // currentState() is fetched on each call, so a later call may return a different flow
            // if the state was replaced.
            case 3:
                return this.fragment.currentState().browse.keyFlow;

            case 4:
                return this.fragment.currentViewMode();

            case 5:
                return Boolean.valueOf(this.fragment.loadGate().isOpen());
            case 6:
                return this.fragment.currentState().display.valueFlow;

            // Builds a new BrowseRenderState on every call, so a caller that wants one shared
            // instance must keep the first result. presenter() and the station matcher are
            // resolved once here and passed into each reference as its receiver.
            case 7: {
                Browse3RadioFragment browseFragment = this.fragment;

                // In each method reference, the leading number equals the parameter count in its
                // descriptor. For example, it is 3 for buildSourcePagingData (paging data,
                // personal state and rows state), 2 for filterHiddenStationEntries, 1 for
                // searchFilterQuery and 0 for currentSourceKey. Keep the number and descriptor in
                // step when a target signature changes.
                return new BrowseRenderState(
                    new BrowsePanelSupplier(browseFragment, 1),
                    new BrowsePanelSupplier(browseFragment, 2),
                    new BrowsePanelSupplier(browseFragment, 3),
                    new BrowsePanelSupplier(browseFragment, 4),
                    new ContextProvider2(0, browseFragment.sourceState(), BrowseCategories.class, "currentSourceKey", "currentSourceKey()Lcom/privelor/jukebox/browse3/BrowseSourceKey;", 0, 21),
                    new BrowsePanelSupplier(browseFragment, 5),
                    new BrowsePanelSupplier(browseFragment, 6),
                    new PlayerStateDispatcher(3, (RadioStationMatcher) browseFragment.stationLazy.getValue(), RadioStationMatcher.class, "buildSourcePagingData", "buildSourcePagingData(Lcom/privelor/jukebox/browse3/BrowseSourcePagingData;Lcom/privelor/jukebox/browse3/ui/PersonalBrowseState;Lcom/privelor/jukebox/browse3/ui/Browse3RadioRowsRenderState;)Lcom/privelor/jukebox/browse3/BrowseSourcePagingData;", 0, 7),
                    new PlayerStateDispatcher(3, (RadioStationMatcher) browseFragment.stationLazy.getValue(), RadioStationMatcher.class, "applySubFilterPagingData", "applySubFilterPagingData(Lcom/privelor/jukebox/browse3/BrowseSourcePagingData;Ljava/lang/String;Lcom/privelor/jukebox/browse3/ui/RadioSubFilterSnapshotState;)Lcom/privelor/jukebox/browse3/BrowseSourcePagingData;", 0, 8),
                    new PlayerStateDispatcher(3, (RadioStationMatcher) browseFragment.stationLazy.getValue(), RadioStationMatcher.class, "applyMoodPagingData", "applyMoodPagingData(Lcom/privelor/jukebox/browse3/BrowseSourcePagingData;Lcom/privelor/jukebox/browse3/RadioMood;Lcom/privelor/jukebox/browse3/ui/RadioMoodSnapshotState;)Lcom/privelor/jukebox/browse3/BrowseSourcePagingData;", 0, 5),
                    new SwitchingFunction(2, browseFragment.presenter(), Browse3Presenter.class, "filterHiddenStationEntries", "filterHiddenStationEntries(Lcom/privelor/jukebox/browse3/BrowseSourcePagingData;Ljava/util/Set;)Lcom/privelor/jukebox/browse3/BrowseSourcePagingData;", 0, 12),
                    new ActionHandler(1, browseFragment.presenter(), Browse3Presenter.class, "searchFilterQuery", "searchFilterQuery(Ljava/lang/String;)Ljava/lang/String;", 0, 12),
                    new SwitchingFunction(2, browseFragment.presenter(), Browse3Presenter.class, "matchesSearchQuery", "matchesSearchQuery(Lcom/privelor/jukebox/browse3/BrowseItem;Ljava/lang/String;)Z", 0, 13),
                    new ActionHandler(1, browseFragment.presenter(), Browse3Presenter.class, "isVisibleRadioSearchItem", "isVisibleRadioSearchItem(Lcom/privelor/jukebox/browse3/BrowseItem;)Z", 0, 13),
                    new PlayerStateDispatcher(3, browseFragment.presenter(), Browse3Presenter.class, "searchPagingFlowTarget", "searchPagingFlowTarget(Ljava/lang/String;Lcom/privelor/jukebox/browse3/ui/RadioSearchTab;Z)Lcom/privelor/jukebox/browse3/ui/Browse3RadioPagingFlowTarget;", 0, 6),
                    new SwitchingFunction(2, browseFragment.presenter(), Browse3Presenter.class, "shouldSubmitPagingData", "shouldSubmitPagingData(Ljava/lang/String;Ljava/lang/String;)Z", 0, 14),
                    new Consumer3(browseFragment, 1));
            }

            // Language-picker wiring, built fresh per call. requestLanguageOptions takes a String
            // and cancelLanguageOptionsLoad takes nothing. applyLanguagePickerOption is bound to
            // localeConfig() rather than the presenter, so a picked option goes to the locale
            // config.
            case 8: {
                Browse3RadioFragment browseFragment2 = this.fragment;
                return new BrowseActionSet(
                        new BrowsePanelSupplier(browseFragment2, 10),
                        new BrowsePanelSupplier(browseFragment2, 11),
                        new BrowsePanelSupplier(browseFragment2, 12),
                        new Consumer3(browseFragment2, 4),
                        new BrowsePanelSupplier(browseFragment2, 13),
                        new ActionHandler(1, browseFragment2.presenter(), Browse3Presenter.class, "requestLanguageOptions", "requestLanguageOptions(Ljava/lang/String;)V", 0, 3),
                        new BrowseNoArgRef(0, browseFragment2.presenter(), Browse3Presenter.class, "cancelLanguageOptionsLoad", "cancelLanguageOptionsLoad()V", 0, 27),
                        new ActionHandler(1, browseFragment2.localeConfig(), LocaleConfig.class, "applyLanguagePickerOption", "applyLanguagePickerOption(Lcom/privelor/jukebox/browse3/ui/BrowseLanguagePickerOption;)V", 0, 4));
            }
            case 9: {
                Browse3RadioFragment browseFragment3 = this.fragment;
                // Clears the search session and returns the shared Unit.INSTANCE result, as every
                // action-style branch here does.
                browseFragment3.getSearchSession().clear();
                return Unit.INSTANCE;
            }
            case 10: {
                Browse3RadioFragment browseFragment4 = this.fragment;
                // The list eases in (PlaybackHelper.animateListIn, as ReceiverFunction 13 does for the grid).
                PlaybackHelper.animateListIn(browseFragment4.recyclerView);
                return Unit.INSTANCE;
            }
            case 11: {
                BrowseMoreSearchModel sessionState = (BrowseMoreSearchModel) this.fragment.sessionLazy.getValue();
                // Query text, hint and source key are read now, so the search runs with the values
                // held at call time even if the query is edited afterwards.
                String string = this.fragment.queryText();
                String string2 = this.fragment.searchHint();
                // The bookmark key joins the resolved source id with browse3_more_, so it differs
                // per source id; resolveSourceKey runs on every call.
                String browse3SearchBookmarkKey = MessageFormatter.join(this.fragment.sourceState().resolveSourceKey().id, "browse3_more_");
                List list = BrowseMoreSearchModel.DEFAULT_ENTRIES;
                // getClass() serves as a null check: a null session model throws
                // NullPointerException here, before anything is launched.
                sessionState.getClass();
                // Starts SearchLoader in the scope obtained from the session model, on its
                // context's dispatcher, and returns Unit without waiting for the load.
                CoroutineLauncher.launch(MediaUtils3.getViewModelScope(sessionState), sessionState.context.dispatcher, null, new SearchLoader(sessionState, string, string2, browse3SearchBookmarkKey, null, 0), 2);
                return Unit.INSTANCE;
            }
            case 12: {
                Browse3RadioFragment browseFragment5 = this.fragment;
                browseFragment5.errorStateRetry().cancel();
                return Unit.INSTANCE;
            }
            case 13:
                Browse3RadioFragment browseFragment6 = fragment;
                // retryAction is read from the controller when this case runs, and whatever it
                // returns is discarded in favour of Unit.
                SourceSwitchBindings switchController = browseFragment6.sourceSwitchController();
                switchController.retryAction.invoke();
                return Unit.INSTANCE;

            case 14: {
                Browse3RadioFragment browseFragment7 = this.fragment;
                SearchViewModel searchViewModel = browseFragment7.searchViewModel();
                searchViewModel.resetSearch();
                return Unit.INSTANCE;
            }
            // Builds a new PagesUpdateHandler per call, binding 24 callbacks that read or act on
            // the fragment, its presenter, the scroll anchor keeper, the message presenter and the
            // search view model.
            case 15: {
                Browse3RadioFragment f = fragment;
                // Built separately from the currentSourceKey reference in case 7, so the handler
                // and the render state hold distinct instances.
                ContextProvider2 sourceKeyProvider = new ContextProvider2(0, fragment.sourceState(), BrowseCategories.class, "currentSourceKey", "currentSourceKey()Lcom/privelor/jukebox/browse3/BrowseSourceKey;", 0, 16);
                // The order of these arguments must match the PagesUpdateHandler constructor. Many
                // share the same wrapper types, so a swap would still compile.
                RadioStateController moods = fragment.getEmptyStateHolder();
                // The source whose pages the list holds, the source switch's target and whether the rows load are
                // read from the presenter's state: BrowsePanelSupplier 14, 15 and 17 give the list's views.
                SearchStateHolder browseState = fragment.presenter().browseState;
                // The three lambdas read browseState.stateFlow each time they are called, so the
                // handler sees the latest transient UI state rather than a copy taken here. The
                // rows one is true only while rowsStatus is LoadState.Loading. TimedTask puts its
                // arity 6 and a 0 before the class and receiver, an argument order unlike the
                // other references.
                return new PagesUpdateHandler(
                        sourceKeyProvider,
                        () -> ((Browse3RadioBrowseState) browseState.stateFlow.getValue()).transientUiState.submittedPagingSourceKey,
                        () -> ((Browse3RadioBrowseState) browseState.stateFlow.getValue()).transientUiState.sourceSwitchPendingKey,
                        new ContextProvider2(0, fragment.presenter(), Browse3Presenter.class, "isSearchActive", "isSearchActive()Z", 0, 19),
                        () -> ((Browse3RadioBrowseState) browseState.stateFlow.getValue()).transientUiState.rowsStatus == LoadState.Loading,
                        new ActionHandler(1, fragment.presenter(), Browse3Presenter.class, "consumePendingScrollToTop", "consumePendingScrollToTop(Ljava/lang/String;)Z", 0, 10),
                        new TimedTask(6, 0, Browse3Presenter.class, fragment.presenter(), "pagesUpdatedDecision", "pagesUpdatedDecision(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZ)Lcom/privelor/jukebox/browse3/ui/Browse3RadioPagesUpdatedDecision;"),
                        new ContextProvider2(0, fragment.presenter(), Browse3Presenter.class, "clearSourceSwitchErrors", "clearSourceSwitchErrors()V", 0, 20),
                        new BrowsePanelSupplier(f, 18),
                        new BrowsePanelSupplier(f, 19),
                        new ContextProvider2(0, fragment.pendingAnchorController(), ScrollAnchorKeeper.class, "restorePendingAnchorAfterFrame", "restorePendingAnchorAfterFrame()V", 0, 14),
                        new Consumer3(fragment, 6),
                        new ActionHandler(1, fragment.searchViewModel(), SearchViewModel.class, "logMoodSearchResultCountIfNeeded", "logMoodSearchResultCountIfNeeded(I)V", 0, 8),
                        new BrowsePanelSupplier(f, 20),
                        new RadioFragmentBiAction(fragment, 1),
                        new Consumer3(fragment, 7),
                        new BrowsePanelSupplier(f, 21),
                        new Consumer3(fragment, 5),
                        new ContextProvider2(0, fragment.messagePresenter(), MessagePresenter.class, "hide", "hide()V", 0, 15),
                        // A one-argument reference (Browse1 4 passes the source alone): force keeps its default, false.
                        (Function1) key -> {
                            // Casts the key to BrowseEntry, so a value of another type throws
                            // ClassCastException when the handler calls this, not when it is
                            // built.
                            moods.refreshMoodSnapshotIfNeeded((BrowseEntry) key, false);
                            return Unit.INSTANCE;
                        },
                        new SwitchingFunction(2, fragment.messagePresenter(), MessagePresenter.class, "showAfterDelay", "showAfterDelay(Ljava/lang/CharSequence;Lkotlin/jvm/functions/Function0;)V", 0, 11),
                        new ContextProvider2(0, fragment, Browse3RadioFragment.class, "currentRowsAwareEmptyMessage", "currentRowsAwareEmptyMessage()Ljava/lang/String;", 0, 17),
                        new ContextProvider2(0, fragment, Browse3RadioFragment.class, "currentRowsAwareEmptyAction", "currentRowsAwareEmptyAction()Lkotlin/jvm/functions/Function0;", 0, 18),
                        new ActionHandler(1, fragment, Browse3RadioFragment.class, "logDebug", "logDebug(Ljava/lang/String;)V", 0, 9)
                );
            }
            case 16: {
                // getString needs the fragment attached to a context and throws
                // IllegalStateException otherwise; the text is looked up on each call, so it
                // follows the current resources.
                String string3 = this.fragment.getString(R.string.radio_browse_tap_to_retry);
                // Null check: throws NullPointerException rather than returning a null string.
                string3.getClass();
                return string3;
            }
            // Refreshes the mood snapshot for the current source only when refreshCheck approves
            // it; a false answer leaves the snapshot untouched and still returns Unit.
            case 17: {
                RadioStateController moodController = this.fragment.getEmptyStateHolder();
                // The key is read once and the same value goes to both the check and the refresh,
                // so the two cannot see different sources.
                BrowseEntry cacheKey = (BrowseEntry) moodController.currentSourceKey.invoke();
                // Unboxing the check's result throws NullPointerException if it returns null.
                if (((Boolean) moodController.refreshCheck.invoke(cacheKey)).booleanValue()) {
                    moodController.refreshSnapshot(cacheKey);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Browse3RadioFragment browseFragment = fragment;
                MapStorage storage = browseFragment.mapStorage();
                // The condition receives Boolean.TRUE as its argument, and onConfirmed runs only
                // on a true answer; a false answer makes this case do nothing but return Unit.
                if (((Boolean) storage.condition.invoke(Boolean.TRUE)).booleanValue()) {
                    storage.onConfirmed.invoke();
                }
                return Unit.INSTANCE;
            }
            case 19:
                Browse3RadioFragment browseFragment7 = this.fragment;
                browseFragment7.moodPlayController().launchMoodPlayback();
                return Unit.INSTANCE;
            case 20:
                // Indexes 20 to 22, 24 and 25 hand out flow objects, not values. Index 23 passes
                // them on as suppliers so they are looked up only when invoked.
                // The station list view model's personal state (PersonalSnapshot) and chip profile
                // (PersonalChipProfile) flows.
                return this.fragment.getStationListViewModel().stations;

            case 21:
                return this.fragment.getStationListViewModel().selectedDate;

            case 22:
                Browse3RadioFragment f22 = this.fragment;
                return f22.presenter().uiState;

            // Assembles the PersonalBindings that route presenter results to their handlers, built
            // fresh per call. renderStateLazy and headerBindingLazy are resolved here. The
            // BrowseActionSet from headerBindingLazy is the receiver of
            // handleLanguagePickerOptionsResult, so language options reach that stored header
            // object rather than a new one from case 8.
            case 23: {
                Browse3RadioFragment browseFragment9 = this.fragment;
                // Every argument is positional, and many are same-typed RadioActionHandler
                // references, so a reordering still compiles but sends a result to the wrong
                // handler; keep the order matching the PersonalBindings constructor.
                return new PersonalBindings(
                        (BrowseRenderState) browseFragment9.renderStateLazy.getValue(),
                        new OneArgAction(fragment, 20),
                        new OneArgAction(fragment, 21),
                        new SelectorFunction(4),
                        new OneArgAction(fragment, 22),
                        new OneArgAction(fragment, 24),
                        new OneArgAction(fragment, 25),
                        new BoundFunction(1, fragment, Browse3RadioFragment.class, "renderBrowseState", "renderBrowseState(Lcom/privelor/jukebox/browse3/ui/Browse3RadioBrowseState;)V", 0, 1),
                        new ActionHandler(1, fragment.personalController(), PersonalController.class, "handlePersonalStateChanged", "handlePersonalStateChanged(Lcom/privelor/jukebox/browse3/ui/PersonalBrowseState;)V", 0, 0),
                        new ActionHandler(1, fragment.personalController(), PersonalController.class, "handlePersonalChipProfileChanged", "handlePersonalChipProfileChanged(Lcom/privelor/jukebox/browse3/ui/PersonalChipProfile;)V", 0, 1),
                        new BrowseNoArgRef(0, fragment.presenter(), Browse3Presenter.class, "requestHiddenStationEntries", "requestHiddenStationEntries()V", 0, 22),
                        new Consumer3(fragment, 28),
                        new RadioActionHandler(1, fragment.sourceSwitchController(), SourceSwitchBindings.class, "handleRecommendedNetworkLoadResult", "handleRecommendedNetworkLoadResult(Lcom/privelor/jukebox/browse3/ui/RadioRecommendedNetworkLoadResult;)V", 0, 15),
                        new RadioActionHandler(1, fragment, Browse3RadioFragment.class, "handleFixedDirectoryLoadResult", "handleFixedDirectoryLoadResult(Lcom/privelor/jukebox/browse3/ui/RadioFixedDirectoryLoadResult;)V", 0, 16),
                        new RadioActionHandler(1, fragment.getEmptyStateHolder(), RadioStateController.class, "handleCategoryCountResult", "handleCategoryCountResult(Lcom/privelor/jukebox/browse3/ui/RadioCategoryCountResult;)V", 0, 17),
                        new RadioActionHandler(1, fragment.getEmptyStateHolder(), RadioStateController.class, "handleSubFilterSnapshotResult", "handleSubFilterSnapshotResult(Lcom/privelor/jukebox/browse3/ui/RadioSubFilterSnapshotResult;)V", 0, 18),
                        new RadioActionHandler(1, fragment.getEmptyStateHolder(), RadioStateController.class, "handleSubFilterOptionsResult", "handleSubFilterOptionsResult(Lcom/privelor/jukebox/browse3/ui/RadioSubFilterOptionsResult;)V", 0, 19),
                        new RadioActionHandler(1, fragment.getEmptyStateHolder(), RadioStateController.class, "handleMoodSnapshotResult", "handleMoodSnapshotResult(Lcom/privelor/jukebox/browse3/ui/RadioMoodSnapshotResult;)V", 0, 20),
                        new RadioActionHandler(1, fragment.sourceSwitchController(), SourceSwitchBindings.class, "handleSourceSwitchProbeResult", "handleSourceSwitchProbeResult(Lcom/privelor/jukebox/browse3/ui/RadioSourceSwitchProbeResult;)V", 0, 21),
                        new RadioActionHandler(1, fragment.sourceSwitchController(), SourceSwitchBindings.class, "handleSourceSwitchTimeoutResult", "handleSourceSwitchTimeoutResult(Lcom/privelor/jukebox/browse3/ui/RadioSourceSwitchTimeoutResult;)V", 0, 22),
                        new Consumer3(fragment, 29),
                        new RadioActionHandler(1, fragment, Browse3RadioFragment.class, "handleRemoteSearchFeedbackEvent", "handleRemoteSearchFeedbackEvent(Lcom/privelor/jukebox/browse3/ui/RadioRemoteSearchFeedbackEvent;)V", 0, 23),
                        new RadioActionHandler(1, fragment.renderRecoveryController(), RenderRecoveryController.class, "handleBrowseRenderRecoveryResult", "handleBrowseRenderRecoveryResult(Lcom/privelor/jukebox/browse3/ui/RadioBrowseRenderRecoveryResult;)V", 0, 24),
                        new Browse1(fragment, 0),
                        new RadioActionHandler(1, fragment.messagePresenter(), MessagePresenter.class, "handleRevealResult", "handleRevealResult(Lcom/privelor/jukebox/browse3/ui/RadioEmptyStateRevealResult;)V", 0, 25),
                        new RadioActionHandler(1, (BrowseActionSet) browseFragment9.headerBindingLazy.getValue(), BrowseActionSet.class, "handleLanguagePickerOptionsResult", "handleLanguagePickerOptionsResult(Lcom/privelor/jukebox/browse3/ui/BrowseLanguagePickerOptionsResult;)V", 0, 26),
                        new RadioActionHandler(1, fragment.moodPlayController(), MoodPlayController.class, "handlePlaybackStartRequest", "handlePlaybackStartRequest(Lcom/privelor/jukebox/playback/RadioPlaybackStartRequest;)V", 0, 27),
                        new BrowseNoArgRef(0, fragment.moodPlayController(), MoodPlayController.class, "refreshCurrentPlaybackSelection", "refreshCurrentPlaybackSelection()V", 0, 23),
                        new PlaybackSuspendLambda(fragment, null, 5),
                        new RadioActionHandler(1, fragment.presenter(), Browse3Presenter.class, "consumeAsyncResult", "consumeAsyncResult(J)V", 0, 28),
                        new RadioFragmentBiAction(fragment, 4));
            }
            case 24:
                // The presenter's results (the loaded snapshots, counts, switch outcomes and search
                // feedback its jobs send through eventSink), which PersonalBindings hands to their handlers.
                return this.fragment.presenter().uiEvents;

            case 25:
                return this.fragment.headerState().flow;

            // Cases 26 and 27 return the fragment's fields as they stand at call time, with no
            // lookup or null check.
            case 26:
                return this.fragment.recyclerView;

            case 27:
                return this.fragment.listHolder;

            // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
            // this case works only while the view exists, the condition the default case reports.
            case 28:
                Browse3RadioFragment browseFragment10 = this.fragment;
                LifecycleOwner viewLifecycleOwner = browseFragment10.getViewLifecycleOwner();
                // Null check on the owner before its lifecycle is read.
                viewLifecycleOwner.getClass();
                // The scope is obtained from the view's lifecycle, not the fragment's own.
                return StationUtils.getOrCreateScope(viewLifecycleOwner.getLifecycle());

            // Autoboxes to Boolean: true while getView() is non-null; indexes such as 29 or -1
            // land here.
            default: {
                Browse3RadioFragment f = this.fragment;
                return f.getView() != null;
            }
        }
    }
}
