package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The view model behind Browse3RadioFragment: the fragment's presenter, whose steps its lambda
 * classes call by name. FragmentCaseSupplier case 3 obtains it from the fragment's view model store
 * through the application view model factory, which builds it on the Application.
 *
 * It holds the browse state and builds its helpers lazily through Browse3FactoryFunction, each on
 * first use: the job scope (3), remote search (4), category browse (5), browse results (6), the
 * browse repository (7), the station repository (8), the personal actions (9) and the debug
 * registry (10). Each helper reads the state through a StateSource bound to browseState.
 *
 * The state changes in three ways: an intent (a CategoryAction) changes the selection, the search
 * part or the transient part; a transient reducer maps the transient UI state; a data reducer maps
 * the data part. The helpers hold these three steps as bound references to the presenter's
 * onIntent, dispatchTransientResult and dispatchDataResult (dispatchAction, bindListener and
 * unbindListener here).
 */
public final class Browse3Presenter extends AppViewModel {
    public final Context context;
    public final SearchStateHolder browseState = new SearchStateHolder();
    public final Lazy coroutineScopeLazy = LazyKt.lazy(new Browse3FactoryFunction(this, 3));
    public final Lazy remoteSearchLazy = LazyKt.lazy(new Browse3FactoryFunction(this, 4));
    public final Lazy categoryBrowseLazy = LazyKt.lazy(new Browse3FactoryFunction(this, 5));
    public final Lazy browseResultLazy = LazyKt.lazy(new Browse3FactoryFunction(this, 6));
    public final Lazy browseRepositoryLazy = LazyKt.lazy(new Browse3FactoryFunction(this, 7));
    public final Lazy stationRepositoryLazy = LazyKt.lazy(new Browse3FactoryFunction(this, 8));
    public final Lazy personalActionsLazy = LazyKt.lazy(new Browse3FactoryFunction(this, 9));
    public final Lazy debugRegistry = LazyKt.lazy(new Browse3FactoryFunction(this, 10));
    /** The same as debugRegistry. */
    public final Lazy registry = debugRegistry;
    /** The live IPTV station names (case 1), an empty set when they can't be read. */
    public final Lazy sourceTags = LazyKt.lazy(new Browse3FactoryFunction(this, 1));
    /** The pending chip selection (PlayerStateDispatcher case 10). */
    public final Lazy selectionCache = LazyKt.lazy(SelectionCache::new);
    /** browseState under the names the fragment reads. */
    public final SearchStateHolder stateHolder = browseState;
    public final SearchStateHolder store = browseState;
    /** The browse state flow the fragment renders. */
    public final MutableStateFlow uiState = browseState._state;
    /** The screen's one-off events (search feedback, loaded snapshots), which the scope's owner emits. */
    public final MutableSharedFlow uiEvents = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
    public final Function1 eventSink = event -> {
        uiEvents.tryEmit(event);
        return Unit.INSTANCE;
    };
    /** Cancel the search and the filter snapshot jobs kept under their PickerOption in the job scope. */
    public final PickerOptionHandler searchHandler = option -> coroutineScope().record(option);
    public final PickerOptionHandler filterHandler = option -> coroutineScope().record(option);
    /** The "more choices" preferences of the browse sources. */
    public final EmojiAndNetworkInitializer initializer;
    public final EmojiAndNetworkInitializer settings;
    /** The station cache and the sources behind it. */
    public Browse3Repository stationSource;
    public final Browse3Repository dataStore;
    public final Lazy processorLazy = LazyKt.lazy(() -> new Browse3RadioFilterProcessor(
            new StateSource(0, 5, SearchStateHolder.class, browseState, "value", "getValue()Lcom/example/jukebox/browse3/ui/Browse3RadioBrowseState;"),
            coroutineScope(), stationSource,
            new ActionDispatcher(1, this, Browse3Presenter.class, "dispatchDataResult", "dispatchDataResult(Lkotlin/jvm/functions/Function1;)V", 0, 10),
            new ActionDispatcher(1, this, Browse3Presenter.class, "onIntent", "onIntent(Lcom/example/jukebox/browse3/ui/Browse3RadioIntent;)V", 0, 8),
            new ActionDispatcher(1, this, Browse3Presenter.class, "dispatchTransientResult", "dispatchTransientResult(Lkotlin/jvm/functions/Function1;)V", 0, 9),
            new ActionDispatcher(1, this, Browse3Presenter.class, "dispatchTransientResult", "dispatchTransientResult(Lkotlin/jvm/functions/Function1;)V", 0, 9)));

    public Browse3Presenter(Application application) {
        super(application);
        this.context = application;
        this.initializer = new EmojiAndNetworkInitializer(application);
        this.settings = initializer;
        this.stationSource = new Browse3Repository(application);
        this.dataStore = stationSource;
    }

    /** The presenter's keyed job scope. */
    public final KeyedJobScope coroutineScope() {
        return (KeyedJobScope) coroutineScopeLazy.getValue();
    }

    public final RemoteSearchHandler remoteSearchHandler() {
        return (RemoteSearchHandler) remoteSearchLazy.getValue();
    }

    // FunctionReferenceImpl's default kind calls this; no code of the program builds that reference.
    public final void setEnabled(boolean enabled) {
        throw new UnsupportedOperationException("Browse3Presenter.setEnabled: not in the first commit");
    }

    /** The same as remoteSearchHandler. */
    public final RemoteSearchHandler remoteSearch() {
        return remoteSearchHandler();
    }

    public final CategoryBrowseHandler categoryBrowseHandler() {
        return (CategoryBrowseHandler) categoryBrowseLazy.getValue();
    }

    public final BrowseResultMapper browseResultHandler() {
        return (BrowseResultMapper) browseResultLazy.getValue();
    }

    public final BrowseRepository browseRepository() {
        return (BrowseRepository) browseRepositoryLazy.getValue();
    }

    public final PersonalActions personalActions() {
        return (PersonalActions) personalActionsLazy.getValue();
    }

    public final PersonalActions getPersonalActions() {
        return personalActions();
    }

    /** The state, transient reducer and sub-filter clearing steps of the snapshot handlers. */
    public final BrowseBindings getBindings() {
        return new BrowseBindings(this);
    }

    /** The job scope under the name the fragment's fixed directory load uses. */
    public final KeyedJobScope getTaskScope() {
        return coroutineScope();
    }

    /** The job scope under the name the lambdas use. */
    public final KeyedJobScope scope() {
        return coroutineScope();
    }

    /** The remote search helper under the names its callers use. */
    public final RemoteSearchHandler searchHandler() {
        return remoteSearchHandler();
    }

    public final RemoteSearchHandler getRemoteSearch() {
        return remoteSearchHandler();
    }

    /** The remote browse gateway the fragment asks whether a screen's load failed. */
    public final RemoteBrowseGateway remoteGateway = new RemoteBrowseGateway(
            () -> presenterState().transientUiState.rowsStatus, () -> presenterState().transientUiState.rowsStatusSourceKey);

    // medianet: the source selection step of PlayerStateDispatcher 14/15 (applySourceTypeSelection, applyRestoredPersistedSelection).
    public final ChipSelectionsScope paging = new ChipSelectionsScope(browseState, action -> {
        dispatchAction((CategoryAction) action);
        return Unit.INSTANCE;
    });

    public final ChipSelectionsScope getPaging() {
        return paging;
    }

    public final RemoteBrowseGateway getRemoteGateway() {
        return remoteGateway;
    }

    public final RemoteSearchHandler getSearchCoordinator() {
        return remoteSearchHandler();
    }

    public final RemoteSearchHandler getRemoteSearchHandler() {
        return remoteSearchHandler();
    }

    public final RemoteSearchHandler getHandler() {
        return remoteSearchHandler();
    }

    public final RemoteSearchHandler searchState() {
        return remoteSearchHandler();
    }

    /** The job scope, whose logEvent cancels the job under a key. */
    public final KeyedJobScope browseTracker() {
        return coroutineScope();
    }

    /** The browse results helper under the names its callers use. */
    public final BrowseResultMapper resultMapper() {
        return browseResultHandler();
    }

    public final BrowseResultMapper mapper() {
        return browseResultHandler();
    }

    public final BrowseResultMapper getResultMapper() {
        return browseResultHandler();
    }

    /** The browse repository under the names its callers use. */
    public final BrowseRepository getRepository() {
        return browseRepository();
    }

    public final BrowseRepository selectionState() {
        return browseRepository();
    }

    /** The category browse helper, whose setFlag is clearSubFilterState. */
    public final CategoryBrowseHandler stateHolder() {
        return categoryBrowseHandler();
    }

    /** The browse repository, which holds the rows status (setLoadState). */
    public final BrowseRepository getStateHolder() {
        return browseRepository();
    }

    /** The category browse helper, which selects categories and sub-filters. */
    public final CategoryBrowseHandler subFilterDispatch() {
        return categoryBrowseHandler();
    }

    /** cancelRemoteSearchFeedbackTimers through the remote search helper's setValue. */
    public final RemoteSearchHandler primaryToggle() {
        return remoteSearchHandler();
    }

    /** clearSubFilterState through the category browse helper's setValue. */
    public final CategoryBrowseHandler secondaryToggle() {
        return categoryBrowseHandler();
    }

    /** Stops a sub-filter snapshot load and drops the sub-filter rows shown. */
    public final void clearSubFilterSnapshot() {
        cancelSubFilterSnapshotLoad();
        bindListener(t -> Browse3RadioTransientUiState.copy((Browse3RadioTransientUiState) t, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, EmptyList.INSTANCE, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, ~((1 << 22) | (1 << 23)), 255));
    }

    /** Keeps the category, sub-filter and mood picked on the current source tab for its return. */
    public final void rememberCurrentSourceChipSelection() {
        Browse3RadioUiState ui = browseState.getState().uiState;
        dispatchAction(new ResolvedSourceChipSelection(ui.sourceType, new Browse3RadioSourceChipSelection(ui.category.id, ui.subFilter, ui.mood)));
    }

    /**
     * Selects category unless it is already selected; a new selection starts a new browse
     * generation. Returns whether the category changed.
     */
    public final boolean selectCategoryForBrowseIfChanged(MusicCategory category) {
        // The category browse helper holds the step (ActionDispatcher 26 reaches it there too).
        return categoryBrowseHandler().selectCategoryForBrowseIfChanged(category);
    }

    /** Opens the recommended source on category, with every sub-filter and no mood. */
    public final void applyRecommendedDefaultSourceSelection(MusicCategory category) {
        MutableStateFlow flow = browseState._state;
        while (true) {
            Browse3RadioBrowseState current = (Browse3RadioBrowseState) flow.getValue();
            Browse3RadioUiState ui = Browse3RadioUiState.copy(current.uiState, null, null, null, null, CategoryKind.RECOMMENDED, category, null, null, false, null, null, null, "__all__", null, null, null, 53199);
            if (flow.compareAndSet(current, Browse3RadioBrowseState.copy$default(current, ui, null, null, null, 14))) {
                return;
            }
        }
    }

    /** Leaves the local-only mode when a browse category is picked. */
    public final void disableLocalModeForBrowseSelection() {
        dispatchAction(new SetLocalModeDisabled());
    }

    public final Browse3RadioFilterProcessor processor() {
        return (Browse3RadioFilterProcessor) processorLazy.getValue();
    }

    /** The presenter itself holds the search and filter job handlers (searchHandler, filterHandler). */
    public final Browse3Presenter getSearchSection() {
        return this;
    }

    public final Browse3Presenter getFilterSection() {
        return this;
    }

    /** The browse state now. */
    public final Browse3RadioBrowseState presenterState() {
        return browseState.getState();
    }

    public final int browseGeneration() {
        return browseState.getState().transientUiState.browseGeneration;
    }

    /** A remote search runs while the search is open on a query of two characters or more. */
    public final boolean isSearchActive() {
        return remoteSearchHandler().hasValidQuery();
    }

    /**
     * The search view model's requestFactory: the run request of the active search (its tab, trimmed
     * query and the browse sort mode, as applySearchTextChange builds one), or null while none is active.
     */
    public final RadioSearchRunRequest activeSearchRunRequest(boolean forceRemote) {
        RemoteSearchHandler search = remoteSearchHandler();
        if (!search.hasValidQuery()) {
            return null;
        }
        BrowseSearchState state = search.getSearchState();
        return new RadioSearchRunRequest(state.tab, StringUtils.trim(state.query).toString(), presenterState().uiState.sortMode, forceRemote);
    }

    /** Load states go to the search surface while a remote search is active. */
    public final boolean shouldRouteSearchLoadState() {
        return isSearchActive();
    }

    /** onIntent: applies an intent of the browse screen to the state. */
    public final void dispatchAction(CategoryAction action) {
        MutableStateFlow flow = browseState._state;
        while (true) {
            Browse3RadioBrowseState current = (Browse3RadioBrowseState) flow.getValue();
            if (flow.compareAndSet(current, reduce(current, action))) {
                return;
            }
        }
    }

    public final void onCategoryAction(CategoryAction action) {
        dispatchAction(action);
    }

    public final void dispatch(CategoryAction action) {
        dispatchAction(action);
    }

    /** The same as unbindListener: maps the data part of the state. */
    public final void dispatch(Function1 reducer) {
        unbindListener(reducer);
    }

    /** dispatchTransientResult: maps the transient UI state with reducer. */
    public final void bindListener(Function1 reducer) {
        MutableStateFlow flow = browseState._state;
        while (true) {
            Browse3RadioBrowseState current = (Browse3RadioBrowseState) flow.getValue();
            Browse3RadioTransientUiState next = (Browse3RadioTransientUiState) reducer.invoke(current.transientUiState);
            if (flow.compareAndSet(current, Browse3RadioBrowseState.copy$default(current, null, next, null, null, 13))) {
                return;
            }
        }
    }

    /** dispatchDataResult: maps the data part of the state with reducer. */
    public final void unbindListener(Function1 reducer) {
        MutableStateFlow flow = browseState._state;
        while (true) {
            Browse3RadioBrowseState current = (Browse3RadioBrowseState) flow.getValue();
            PersonalUiState next = (PersonalUiState) reducer.invoke(current.dataState);
            if (flow.compareAndSet(current, Browse3RadioBrowseState.copy$default(current, null, null, next, null, 11))) {
                return;
            }
        }
    }

    /** The state after one intent: the selection, the search part or the transient part changes. */
    public static Browse3RadioBrowseState reduce(Browse3RadioBrowseState state, CategoryAction action) {
        Browse3RadioUiState ui = state.uiState;
        Browse3RadioTransientUiState t = state.transientUiState;
        if (action instanceof SelectCategory) {
            ui = Browse3RadioUiState.copy(ui, null, null, null, null, null, ((SelectCategory) action).category, null, null, false, null, null, null, null, null, null, null, 65503);
        } else if (action instanceof SelectViewMode) {
            ui = Browse3RadioUiState.copy(ui, ((SelectViewMode) action).viewMode, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 65534);
        } else if (action instanceof DisplayModeChanged) {
            ui = Browse3RadioUiState.copy(ui, ((DisplayModeChanged) action).mode, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 65534);
        } else if (action instanceof LocaleResult) {
            ui = Browse3RadioUiState.copy(ui, null, null, null, null, null, null, ((LocaleResult) action).country, ((LocaleResult) action).language, false, null, null, null, null, null, null, null, 65343);
        } else if (action instanceof RestoreSelection) {
            ui = ((RestoreSelection) action).selection;
        } else if (action instanceof SetSearchSortMode) {
            ui = Browse3RadioUiState.copy(ui, null, ((SetSearchSortMode) action).sortMode, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 65533);
        } else if (action instanceof BrowseInitAction) {
            ui = Browse3RadioUiState.copy(ui, null, null, ((BrowseInitAction) action).searchViewMode, null, null, null, null, null, false, null, null, null, null, null, null, null, 65531);
        } else if (action instanceof SetLocalModeDisabled) {
            ui = Browse3RadioUiState.copy(ui, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 65279);
        } else if (action instanceof SetAvailablePlaylists) {
            ui = Browse3RadioUiState.copy(ui, null, null, null, null, null, null, null, null, false, null, null, ((SetAvailablePlaylists) action).playlists, null, null, null, null, 63487);
        } else if (action instanceof SelectFilterKey) {
            ui = Browse3RadioUiState.copy(ui, null, null, null, null, null, null, null, null, false, null, null, null, ((SelectFilterKey) action).filterKey, null, null, null, 61439);
        } else if (action instanceof SelectPersonalSource) {
            SelectPersonalSource event = (SelectPersonalSource) action;
            ui = Browse3RadioUiState.copy(ui, null, null, null, null, null, null, null, null, false, event.source, event.playlistId, null, null, null, null, null, 63999);
        } else if (action instanceof CategorySelection) {
            ui = Browse3RadioUiState.copy(ui, null, null, null, null, null, null, null, null, false, null, null, null, null, ((CategorySelection) action).mood, null, null, 57343);
        } else if (action instanceof SetNavigationConfig) {
            ui = Browse3RadioUiState.copy(ui, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, ((SetNavigationConfig) action).config, 32767);
        } else if (action instanceof SourceTypeChange) {
            ui = Browse3RadioUiState.copy(ui, null, null, null, null, ((SourceTypeChange) action).sourceType, null, null, null, false, null, null, null, null, null, null, null, 65519);
        } else if (action instanceof SetSourceChipSelections) {
            ui = Browse3RadioUiState.copy(ui, null, null, null, null, null, null, null, null, false, null, null, null, null, null, ((SetSourceChipSelections) action).selections, null, 49151);
        } else if (action instanceof ResolvedSourceChipSelection) {
            ResolvedSourceChipSelection resolved = (ResolvedSourceChipSelection) action;
            Map selections = new LinkedHashMap(ui.chipSelections);
            selections.put(resolved.sourceType, resolved.selection);
            ui = Browse3RadioUiState.copy(ui, null, null, null, null, null, null, null, null, false, null, null, null, null, null, selections, null, 49151);
        } else if (action instanceof TransientStateResolved) {
            t = ((TransientStateResolved) action).transientUiState;
        } else if (action instanceof SubmittedPagingSourceKey) {
            t = Browse3RadioTransientUiState.copy(t, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, ((SubmittedPagingSourceKey) action).sourceKey, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, ~(1 << 17), 255);
        } else if (action instanceof SetLanguagePickerRenderState) {
            t = Browse3RadioTransientUiState.copy(t, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, ((SetLanguagePickerRenderState) action).renderState, false, 0, -1, 239);
        } else if (action instanceof SetMoodChipsShownLoggedAction) {
            // A clear bit 5 of the second mask sets moodChipsShownLogged.
            t = Browse3RadioTransientUiState.copy(t, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -1, 223);
        } else if (action instanceof SetShowingSkeleton) {
            // A clear bit 6 of the second mask takes showingSkeleton from the intent.
            t = Browse3RadioTransientUiState.copy(t, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, ((SetShowingSkeleton) action).showing, 0, -1, 191);
        } else if (action instanceof RequestRowsRender) {
            t = Browse3RadioTransientUiState.copy(t, 0, t.renderRevision + 1, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -3, 255);
        } else if (action instanceof ChangeSearchQuery || action instanceof ChangeSearchTab || action instanceof RestoreSearch) {
            BrowseSearchState search = state.search;
            boolean restore = action instanceof RestoreSearch;
            String query = action instanceof ChangeSearchQuery ? ((ChangeSearchQuery) action).query : restore ? ((RestoreSearch) action).savedState.query : search.query;
            // A typed query makes the search session active; a restore brings back the saved one.
            boolean open = restore ? ((RestoreSearch) action).savedState.open : action instanceof ChangeSearchQuery || search.flag;
            TabKind tab = action instanceof ChangeSearchTab ? ((ChangeSearchTab) action).tab : restore ? ((RestoreSearch) action).savedState.tab : search.tab;
            return Browse3RadioBrowseState.copy$default(state, null, null, null, new BrowseSearchState(query, tab, open, ui.viewMode, ui.sortMode, t.activeSearchQuery, t.pendingRemoteSearchQuery, t.pendingRemoteSearchScope, t.remoteSearchInFlight, t.remoteSearchRefreshObserved), 7);
        }
        return Browse3RadioBrowseState.copy$default(state, ui, t, null, null, 12);
    }

    /** Clears the source switch's timeout and known-empty keys. */
    public final void clearSourceSwitchErrors() {
        bindListener(t -> Browse3RadioTransientUiState.copy((Browse3RadioTransientUiState) t, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, ~((1 << 13) | (1 << 14)), 255));
    }

    /**
     * Drops the sub-filter options and rows shown for the current source; resetSelection also sets
     * the selected sub-filter back to all.
     */
    public final void clearSubFilterState(boolean resetSelection) {
        bindListener(t -> Browse3RadioTransientUiState.copy((Browse3RadioTransientUiState) t, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, EmptyList.INSTANCE, null, null, null, EmptyList.INSTANCE, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, ~(0x1F << 19), 255));
        if (resetSelection) {
            MutableStateFlow flow = browseState._state;
            while (true) {
                Browse3RadioBrowseState current = (Browse3RadioBrowseState) flow.getValue();
                Browse3RadioUiState ui = Browse3RadioUiState.copy(current.uiState, null, null, null, null, null, null, null, null, false, null, null, null, "__all__", null, null, null, 61439);
                if (flow.compareAndSet(current, Browse3RadioBrowseState.copy$default(current, ui, null, null, null, 14))) {
                    return;
                }
            }
        }
    }

    /** Cancels the remote search feedback timer; hide also hides the feedback overlay. */
    public final void cancelRemoteSearchFeedbackTimers(boolean hide) {
        remoteSearchHandler().recordFeedback(hide);
    }

    public final void cancelSearchSkeletonHide() {
        searchHandler.handle(PickerOption.SearchSkeletonHide);
    }

    public final void cancelSubFilterSnapshotLoad() {
        filterHandler.handle(PickerOption.SubFilterSnapshot);
    }

    public final void cancelMoodSnapshotLoad() {
        filterHandler.handle(PickerOption.MoodSnapshot);
    }

    /** A source switch that timed out: ignored, finished with its rows, or failed with a retry. */
    public final TimeoutDecision applySourceSwitchTimeoutResult(RadioSourceSwitchTimeoutResult result, Integer rows) {
        return (TimeoutDecision) new DispatchingFunction(2, this, Browse3Presenter.class, "applySourceSwitchTimeoutResult", "applySourceSwitchTimeoutResult(Lcom/example/jukebox/browse3/ui/RadioSourceSwitchTimeoutResult;I)Lcom/example/jukebox/browse3/ui/TimeoutDecision;", 0, 2).invoke(result, rows);
    }

    /** Starts the initial browse of the search scope, tracked under PickerOption.InitialBrowse. */
    public final void requestInitialBrowseResult(Object search, Boolean buffering) {
        new DispatchingFunction(2, this, Browse3Presenter.class, "requestInitialBrowseResult", "requestInitialBrowseResult(Ljava/lang/Object;Z)V", 0, 5).invoke(search, buffering);
    }

    /**
     * Reloads the browse list: the station rows are drawn again (a new station UI revision), and
     * with force a new browse generation starts, so the current source loads again. Returns
     * whether a reload was started.
     */
    public final boolean refresh(boolean force) {
        bindListener(new BrowseQueryMapper(20));
        if (force) {
            bindListener(new BrowseFunction("refresh", 5));
        }
        return true;
    }

    public final void refresh() {
        refresh(false);
    }

    /** The station menu's favourite item: the station's favourite state is toggled; returns the new state. */
    public final boolean toggleFavoriteStation(com.privelor.jukebox.model.Station station) {
        return RadioStationStore.toggleFavorite(station);
    }

    /** After a station was hidden from the station menu (RadioBlacklist), the current source loads again. */
    public final void requestHiddenStationEntries() {
        refresh(true);
    }

    /** clearEmptyStateTracking: forgets the empty state shown and the one waiting to be shown. */
    public final void reload() {
        bindListener(t -> Browse3RadioTransientUiState.copy((Browse3RadioTransientUiState) t, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, ~((1 << 15) | (1 << 16)), 255));
    }

    @Override
    protected void onCleared() {
        coroutineScope().cancelAll();
        super.onCleared();
    }

    /** Browse1 kind 11 asks it before starting the initial browse: busy while one still runs. */
    public final boolean isBusy() {
        synchronized (scope().jobs) {
            kotlinx.coroutines.Job job = scope().jobs.get(PickerOption.InitialBrowse);
            return job != null && job.isActive();
        }
    }

    // google: members for SelectionFunctionRef, CategoryFunctionRef, DelayedPanelFunction, BooleanFunctionReference
    /** Selects mode unless it is already the browse sort mode; returns whether it changed. */
    public final boolean selectSortModeIfChanged(SortMode mode) {
        if (browseState.getState().uiState.sortMode == mode) {
            return false;
        }
        dispatchAction(new SetSearchSortMode(mode));
        return true;
    }

    /**
     * The filter view model's clear step (a source chip was picked): the local availability of the
     * last source is forgotten; with reload, a source that had one loads again. Returns whether
     * there was one.
     */
    public final boolean clearLocalAvailability(boolean reload) {
        Browse3RadioTransientUiState current = browseState.getState().transientUiState;
        boolean had = current.localAvailable || current.localAvailabilitySourceKey != null || current.localAvailabilityPendingKey != null;
        bindListener(t -> Browse3RadioTransientUiState.copy((Browse3RadioTransientUiState) t, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, ~(64 | 128 | 256), 255));
        if (had && reload) {
            refresh(true);
        }
        return had;
    }

    /**
     * The filter view model's persist step, the last step of a source selection: no code of the
     * program reads a stored browse selection back (a restore starts from the filter view model's
     * defaults), so there is nothing to write.
     */
    public final void persistCurrentBrowseSelection() {
    }

    /**
     * The fragment's onStop step (BooleanFunctionReference 1): the same persist, except for a fixed
     * destination (a genre's station screen), whose selection is not the browse screen's own.
     * Returns whether it persisted.
     */
    public final boolean persistCurrentBrowseSelectionIfAllowed() {
        if (presenterState().uiState.destination.fixedDestination) {
            return false;
        }
        persistCurrentBrowseSelection();
        return true;
    }

    /**
     * The message presenter's policy (MessagePresenter.showMessage): while the panel shows, the
     * message replaces it at once. Otherwise it waits as pending under sourceKey, and after delayMs,
     * unless it was shown or cleared meanwhile (clearPendingEmptyState, reload), an EmptyStateReveal
     * lets the message presenter show it (handleRevealResult).
     */
    public final MessageDecision applyEmptyPanelDelay(String key, boolean showing, String sourceKey, long delayMs) {
        if (showing) {
            return new MessageDecision(MessageDecision.Action.SHOW, key, false);
        }
        bindListener(t -> Browse3RadioTransientUiState.copy((Browse3RadioTransientUiState) t, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, key, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, ~(1 << 16), 255));
        Browse3RadioUiState ui = presenterState().uiState;
        String personalSourceName = ui.personalSource == null ? null : ui.personalSource.name();
        Long playlistId = ui.playlistId;
        KeyedJobScope.launch(coroutineScope(), PickerOption.EmptyStateReveal, new DelayedCallback(delayMs, (jobId, tag) -> {
            if (PlaybackUtils.objectsEqual(presenterState().transientUiState.pendingEmptyStateKey, key)) {
                bindListener(new BrowseFunction(key, 13));
                coroutineScope().events.emit(new EmptyStateReveal(new RadioEmptyStateRevealResult(key, sourceKey, personalSourceName, playlistId)));
            }
        }, 0L, key));
        return new MessageDecision(MessageDecision.Action.QUEUE, sourceKey, false);
    }

    /**
     * The search view model's remoteSearchDecider, asked before a remote search is dispatched: a query of two or more
     * trimmed characters becomes the pending remote search of its scope, in flight, and an earlier failure is
     * forgotten (Search); a shorter one clears the pending search (Clear), as the dispatch then drops its request.
     */
    public final Browse3RadioRemoteSearchDecision applyRemoteSearchRequest(String query, boolean force, String scope, boolean refresh) {
        String trimmed = StringUtils.trim(query).toString();
        boolean search = trimmed.length() >= 2;
        String pending = search ? trimmed : "";
        String pendingScope = search && scope != null ? scope : "";
        bindListener(t -> Browse3RadioTransientUiState.copy((Browse3RadioTransientUiState) t, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, pending, pendingScope, search, refresh, "", null, 0L, 0L, null, null, false, 0, 0x07FFFFFF, 255));
        return new Browse3RadioRemoteSearchDecision(pending, pendingScope, search ? RemoteSearchAction.Search : RemoteSearchAction.Clear);
    }

    // kotlin: members for AnalyticsSink
    /**
     * The source selector's companion refresh step, asked with whether the source changed: a new
     * source's mood snapshot is refreshed (SourceSelector's applyAction, refreshMoodSnapshot with
     * force false); the same source keeps its snapshot.
     */
    public final Object sourceCompanionRefreshPlan(boolean force) {
        return new ValidationResult(force, Boolean.FALSE);
    }

    // The results binder's footer rule (FragmentLambda 20, whose binder class is missing).
    public final boolean shouldUseRemoteSearchFooter(boolean remote) {
        throw new UnsupportedOperationException("Browse3Presenter.shouldUseRemoteSearchFooter: not in the first commit");
    }

    // The browse categories' network-load rule; no code gives it.
    public final boolean shouldOfferNetworkLoad(BrowseEntry entry) {
        throw new UnsupportedOperationException("Browse3Presenter.shouldOfferNetworkLoad: not in the first commit");
    }

    // The source switch's recommended network load; no code gives what it loads.
    public final void requestRecommendedFromNetwork(BrowseEntry entry) {
        throw new UnsupportedOperationException("Browse3Presenter.requestRecommendedFromNetwork: not in the first commit");
    }

    /**
     * Takes the source switch probe's result (SourceSwitchProbeTask): a source whose cache holds no row is marked
     * known empty, so its empty list shows the empty state (KnownLocalEmpty) and the renderer drops the loading.
     */
    public final Object applySourceSwitchProbeResult(RadioSourceSwitchProbeResult result) {
        if (!result.knownEmpty) {
            return ShowState.None;
        }
        bindListener(t -> Browse3RadioTransientUiState.copy((Browse3RadioTransientUiState) t, 0, 0, null, null, null, null, null, 0, 0, false, null, result.sourceKey, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, ~(1 << 14), 255));
        return ShowState.ShowKnownEmpty;
    }

    /** The empty-state controller's step when a panel shows at once under key: it is the visible one, none waits. */
    public final void applyEmptyPanelNow(String key) {
        bindListener(t -> Browse3RadioTransientUiState.copy((Browse3RadioTransientUiState) t, 0, 0, null, null, null, null, null, 0, 0, false, null, null, key, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, ~((1 << 15) | (1 << 16)), 255));
    }

    // kotlin: members for Browse3RadioFragment
    /** The loading state the fragment's view lifecycle observer holds. */
    public final Lazy loadingStateLazy = LazyKt.lazy(LoadingStateHolder::new);
    /** Whether a view is attached; set on every view creation. */
    public boolean viewAttached;

    /** Runs on every view creation: marks the view present. */
    public final void attachView() {
        viewAttached = true;
    }

    /** The state BrowseFragmentAccessor 14 refreshes as the view goes (ScreenTeardown's last step). */
    public interface ChipStateRefresh {
        void refresh(boolean force);
    }

    /** The presenter's own refresh: a new browse generation, so no load the gone view started is applied. */
    public final ChipStateRefresh getChipState() {
        return this::refresh;
    }

    // The source SuspendBlocks 4 loads a key from; no code of the program gives the presenter one.
    public interface SourceLoader {
        Object load(String key);
    }

    public final SourceLoader source = key -> {
        throw new UnsupportedOperationException("Browse3Presenter.source: not in the first commit");
    };
}
