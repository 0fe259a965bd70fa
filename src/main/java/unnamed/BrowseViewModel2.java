package unnamed;

import android.app.Application;
import android.content.Context;

import com.privelor.jukebox.model.Station;

import java.util.List;
import java.util.function.UnaryOperator;

import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.LazyKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The podcast browse screen's view model: the search query the chip bar follows, its search
 * controller, search handler and source runner, and which country and language pairs have a
 * catalog packaged with the app.
 */
public final class BrowseViewModel2 extends AppViewModel implements SearchResultHandler {
    /** The podcast search query; each value set here refreshes the search chip bar. */
    public final MutableStateFlow query = StateFlowKt.MutableStateFlow("");

    /**
     * The screen's whole state: a grid of popular local shows for the US in English, sorted as
     * given, with no personal source, nothing searched and an empty search field.
     */
    public final StateStore stateStore = new StateStore(new SearchViewState(
            new PodcastRecord(DisplayMode.GRID2, SortMode.POPULAR, false, Scope.LOCAL, "recommended", "US", "en", null, null,
                    EmptyList.INSTANCE, new LocalizedName("podcast_global_english", "", null)),
            new SearchUiState(), new PodcastBrowseSearchState("", 2)));

    /** Events for the view; the latest 16 wait while no one collects. */
    public final MutableSharedFlow viewEvents = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    /**
     * The selection requests the screen sends (ViewStateEvent: a cleared, sort or personal-source
     * selection to persist); they wait here, unbounded. Nothing reads them.
     */
    public final Channel events = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);

    /** The personal source's state: what it shows, and whether its load has finished. */
    public final MutableStateFlow personalState = StateFlowKt.MutableStateFlow(null);

    private Job personalJob;

    /** The initial browse result (PodcastSelectionEvent) the view applies once it observes it, or null. */
    public final MutableStateFlow initialResult = StateFlowKt.MutableStateFlow(null);

    /** The rows kept from the last internet load of a catalog source (CachedRecords), or null. */
    public final MutableStateFlow cachedRecords = StateFlowKt.MutableStateFlow(null);

    /**
     * Source results for the screen (PodcastBrowseEvent): the runner's results (language options
     * among them) and the empty-source grace expiries.
     */
    public final MutableSharedFlow sourceResults = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    /** The empty-source effects; their grace results go to sourceResults. */
    private final BrowseEffects effects = new BrowseEffects(ViewModelKt.getViewModelScope(this), result -> {
        this.sourceResults.tryEmit(result);
        return Unit.INSTANCE;
    });

    /** The search controller, made on first use. */
    public final Lazy search = LazyKt.lazy(new BrowseSourceFactory(this, 0));

    /** Runs local and remote podcast searches; made on first use, once a source is selected. */
    public final Lazy searchHandler = LazyKt.lazy(new BrowseSourceFactory(this, 1));

    /** Loads the selected source's podcasts; made on first use, once a source is selected. */
    public final Lazy runner = LazyKt.lazy(new BrowseSourceFactory(this, 2));

    /** Loads what a tapped row needs (a personal episode to play); made on first use. */
    public final Lazy loader = LazyKt.lazy(new BrowseSourceFactory(this, 3));

    /** The application context the search handler and runner work with. */
    public final Context source;

    /** The podcast catalog repository the runner seeds and loads sources from. */
    public final Browse3Repository cache;

    /** The context the search handler and runner do their blocking work on. */
    public final BrowseDependencies dependencies;

    /** The radio stations the user hid; the live list leaves out the radio rows among them. */
    public final RadioBlacklist excluded;

    public BrowseViewModel2(Application application) {
        super(application);
        this.source = application.getApplicationContext();
        this.excluded = new RadioBlacklist(this.source);
        this.cache = new Browse3Repository(this.source);
        this.dependencies = new BrowseDependencies(this.cache.getDispatchers().io);
    }

    /** The search and loading part of the current state. */
    public final SearchUiState getState() {
        return this.stateStore.current().searchState;
    }

    /**
     * Creates a podcast playlist of this name and adds the episodes (of show) to it, off the main
     * thread; the screen is told how many were added (EpisodesAdded).
     */
    public final void addToNewPlaylist(String name, Station show, List episodes) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            if ((Boolean) new PodcastBrowseCoroutine(episodes, this, name, show, null, 1).invokeSuspend(Unit.INSTANCE)) {
                emit(new EpisodesAdded(new EpisodesAddedResult(episodes.size(), true)));
            }
            return Unit.INSTANCE;
        });
    }

    /** Adds the episodes (of show) to this podcast playlist, off the main thread; the screen is told how many (EpisodesAdded). */
    public final void addToPlaylist(long playlistId, Station show, List episodes) {
        PodcastLibraryRepository library = new PodcastLibraryRepository(getApplication().getApplicationContext());
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            for (Object episode : episodes) {
                library.addEpisodeToPlaylist(playlistId, show, (Station) episode);
            }
            emit(new EpisodesAdded(new EpisodesAddedResult(episodes.size(), true)));
            return Unit.INSTANCE;
        });
    }

    /** The browse record of the current state. */
    public final PodcastRecord currentRecord() {
        return this.stateStore.current().record;
    }

    /** Replaces the record by what change makes of it, retrying if another writer came first. */
    private void updateRecord(UnaryOperator<PodcastRecord> change) {
        MutableStateFlow flow = this.stateStore.flow;
        Object current;
        SearchViewState state;
        do {
            current = flow.getValue();
            state = (SearchViewState) current;
        } while (!flow.compareAndSet(current, StateReducers.reduceStationState(state, new RecordChanged(change.apply(state.record)))));
    }

    /** Replaces the search and loading part of the state, re-reading it on each retry. */
    private void updateSearch(UnaryOperator<SearchUiState> change) {
        MutableStateFlow flow = this.stateStore.flow;
        Object current;
        SearchViewState state;
        do {
            current = flow.getValue();
            state = (SearchViewState) current;
        } while (!flow.compareAndSet(current, StateReducers.reduceStationState(state, new StateUpdateLambda(change.apply(state.searchState)))));
    }

    /** Replaces the search field's display state, re-reading it on each retry. */
    private void updateDisplay(UnaryOperator<PodcastBrowseSearchState> change) {
        MutableStateFlow flow = this.stateStore.flow;
        Object current;
        SearchViewState state;
        do {
            current = flow.getValue();
            state = (SearchViewState) current;
        } while (!flow.compareAndSet(current, new SearchViewState(state.record, state.searchState, change.apply(state.browseState))));
    }

    /**
     * Ends the deferral of an empty result: only the deferral of key, or any deferral when key is
     * null.
     */
    public final void clearDeferredEmpty(String key) {
        updateSearch(s -> key != null && !key.equals(s.deferredEmptySourceKey) ? s
                : SearchUiState.copy(s, null, null, null, false, false, null, 0L, 0L, null, null, 0L, 0L, null, 7967));
    }

    /**
     * Empties the search field's state (results and query); bit 2 of mask drops lastQuery too,
     * else it is kept as the last query.
     */
    public static void resetSearchState(BrowseViewModel2 viewModel, String lastQuery, int mask) {
        PodcastBrowseSearchState fresh = new PodcastBrowseSearchState(lastQuery, mask);
        MutableStateFlow flow = viewModel.stateStore.flow;
        Object current;
        SearchViewState state;
        do {
            current = flow.getValue();
            state = (SearchViewState) current;
        } while (!flow.compareAndSet(current, new SearchViewState(state.record, state.searchState, fresh)));
    }

    public final BrowseEffects getEffects() {
        return this.effects;
    }

    /** Whether the shown catalog source has finished its internet load. */
    public final boolean isLoaded() {
        return getState().active;
    }

    /** Drops what waits on the view: an empty source's grace period. */
    public final void reset() {
        Job pending = this.effects.pendingJob;
        if (pending != null) {
            pending.cancel(null);
        }
        this.effects.pendingJob = null;
    }

    /**
     * Stops waiting on a catalog source's load (sourceId, or whichever source when null): its
     * empty-source grace ends, and clearKnownEmpty also forgets that it was known to be empty.
     */
    public final void clearPendingBrowseSourceLoad(String sourceId, boolean clearKnownEmpty) {
        reset();
        String known = this.stateStore.current().searchState.knownEmptySourceKey;
        if (clearKnownEmpty && known != null && (sourceId == null || sourceId.equals(known))) {
            dispatch(new SetKnownEmptySource(null));
        }
    }

    /**
     * The plan for new pages of itemCount rows, as the planner reference's body (DispatchingFunction
     * 9) gives it: rows end the wait, drop the placeholders and the panel, report the count and
     * widen the grid, and scroll back unless a selection is pending; with no rows, an open personal
     * source whose loaded state is empty shows its empty state, unless a selection is pending.
     * The count is kept as the browse list's rows (during a search, the listed shows matching it).
     */
    public final AdapterUpdatePlan pagesUpdatedDecision(Integer itemCount, Boolean pending) {
        this.listedCount = itemCount;
        boolean waiting = pending;
        PodcastSource tab = currentRecord().personalSource;
        PodcastPersonalBrowseState personal = (PodcastPersonalBrowseState) this.personalState.getValue();
        if (itemCount > 0) {
            return new AdapterUpdatePlan(true, true, true, waiting, !waiting, false, null, true);
        }
        if (waiting || tab == null || personal == null || !personal.loaded || personal.source != tab || !personal.items.isEmpty()) {
            return new AdapterUpdatePlan(false, false, false, waiting, false, false, null, false);
        }
        return new AdapterUpdatePlan(false, false, false, false, false, true, tab, false);
    }

    /** Makes the search controller and search handler exist before the search field uses them. */
    public final void ensureReady() {
        getSearch();
        this.searchHandler.getValue();
    }

    /** The query as typed and as last submitted. */
    public final QueryState getQueryState() {
        SearchUiState state = getState();
        return new QueryState(state.query, state.submittedQuery);
    }

    /** The rows the browse list showed at its last pages update (during a search, the listed shows matching it). */
    public int listedCount;

    /**
     * The grey placeholder tiles the search shows (PodcastSearchController.updateResultCount): while the
     * shown tab's answer to a query is awaited, as many as the browse list's own placeholders (8,
     * BrowseDelegateFactory 17 and 18); none once it is in.
     */
    public final int getResultCount() {
        PodcastBrowseSearchState display = this.stateStore.current().browseState;
        List results = display.tab == TabKind.REMOTE ? display.remoteResults : display.localResults;
        return results == null && getSearch().hasQuery() ? 8 : 0;
    }

    /** Whether a remote search is active: its results shown or a query submitted (the search controller's). */
    public final boolean isSearchActive() {
        return getSearch().hasActiveSearch();
    }

    /**
     * The search field's tab bar: it stays shown while a remote search is active (its results
     * shown or a query submitted), and the local tab is selected when the search shows it.
     */
    public final SearchFieldState getSearchFieldState() {
        return new SearchFieldState(isSearchActive(), this.stateStore.current().browseState.tab == TabKind.LOCAL);
    }

    /** Whether a source selection is still waiting for its load. */
    public final boolean isPending() {
        return getState().pendingSelection != null;
    }

    /** Counts the station blacklist changes made from this screen (the station menu's hide). */
    public final MutableStateFlow blacklistGeneration = StateFlowKt.MutableStateFlow(0L);

    /** A station was hidden from the station menu: the blacklist generation moves on by one. */
    public final void incrementBlacklistGeneration() {
        Long current;
        do {
            current = (Long) this.blacklistGeneration.getValue();
        } while (!this.blacklistGeneration.compareAndSet(current, current + 1L));
    }

    /**
     * Whether the remote podcast search may go to the network: the search controller's only use
     * of it (SearchController.submitIfChanged) reads it as the constant true.
     */
    public final boolean isRemoteSearchNetworkEnabled() {
        return true;
    }

    /** Empties the search query the chip bar follows. */
    public final void clearQuery() {
        this.query.setValue("");
    }

    /**
     * Loads a personal source (continue listening, favourite shows and episodes, or a playlist, the
     * first one when none is given) from the podcast library off the main thread, as browse rows
     * (PodcastBrowseCoroutine 2). The selection is kept as pending until its load arrives; items
     * show meanwhile, and reselectSource and notifyUpdated tell what to do once it has loaded.
     */
    public final void applySource(PodcastSource source, Long playlistId, String reason, List items, boolean reselectSource, boolean notifyUpdated, String defaultTitle) {
        SourceLoadResult pending = new SourceLoadResult(source, playlistId, reason, reselectSource, notifyUpdated);
        MutableStateFlow flow = this.stateStore.flow;
        Object current;
        SearchViewState state;
        do {
            current = flow.getValue();
            state = (SearchViewState) current;
        } while (!flow.compareAndSet(current, StateReducers.reduceStationState(state, new StateUpdateLambda(SearchUiState.copy(state.searchState,
                null, null, null, false, false, null, 0L, 0L, null, null, 0L, 0L, pending, 4095)))));
        this.personalState.setValue(new PodcastPersonalBrowseState(source, EmptyList.INSTANCE, playlistId, playlistId, items, false));
        if (this.personalJob != null) {
            this.personalJob.cancel(null);
        }
        CoroutineRunner runner = getRunner();
        this.personalJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            this.personalState.setValue(new PodcastBrowseCoroutine(runner, playlistId, source, defaultTitle, null, 2).invokeSuspend(Unit.INSTANCE));
            return Unit.INSTANCE;
        });
    }

    /**
     * Loads the shown personal source again (after a library change); returns its load job, or
     * null when a catalog is shown, whose pages refresh through their adapter.
     */
    public final Job reload() {
        PodcastRecord record = currentRecord();
        if (record.personalSource == null) {
            return null;
        }
        applySource(record.personalSource, record.playlistId, "reload", (List) record.selectedPodcast, false, false, null);
        return this.personalJob;
    }

    /** Browses the local market or the global catalog. */
    public final void setSourceMode(Scope scope) {
        updateRecord(r -> PodcastRecord.copy(r, null, null, false, scope, null, null, null, null, null, null, null, 2039));
    }

    /** Browses this category (filter key) of the catalog. */
    public final void setFilterKey(String categoryId) {
        updateRecord(r -> PodcastRecord.copy(r, null, null, false, null, categoryId, null, null, null, null, null, null, 2031));
    }

    /**
     * Applies a browse intent to the record: a market, view mode, sort mode or direction, a
     * personal source (with its playlist), or a whole restored record; keeps a source's loaded rows,
     * and hands a source result (PodcastBrowseEvent) to the screen. Other intents change nothing.
     */
    public final void dispatch(Object intent) {
        if (intent instanceof SelectMarket) {
            SelectMarket market = (SelectMarket) intent;
            updateRecord(r -> PodcastRecord.copy(r, null, null, false, null, null, market.country, market.language, null, null, null, null, 1951));
        } else if (intent instanceof SetViewMode) {
            updateRecord(r -> PodcastRecord.copy(r, ((SetViewMode) intent).viewMode, null, false, null, null, null, null, null, null, null, null, 2046));
        } else if (intent instanceof SortModeChanged) {
            updateRecord(r -> PodcastRecord.copy(r, null, ((SortModeChanged) intent).sortMode, false, null, null, null, null, null, null, null, null, 2045));
        } else if (intent instanceof SortAscendingChanged) {
            updateRecord(r -> PodcastRecord.copy(r, null, null, ((SortAscendingChanged) intent).ascending, null, null, null, null, null, null, null, null, 2043));
        } else if (intent instanceof SourceAction) {
            SourceAction source = (SourceAction) intent;
            updateRecord(r -> PodcastRecord.copy(r, null, null, false, null, null, null, null, source.source, source.sourceId, null, null, 1663));
        } else if (intent instanceof PodcastBrowseEvent) {
            this.sourceResults.tryEmit(intent);
        } else if (intent instanceof CachedRecordsLoaded) {
            this.cachedRecords.setValue(((CachedRecordsLoaded) intent).cached);
        } else if (intent instanceof ClearResultsEvent) {
            this.initialResult.setValue(((ClearResultsEvent) intent).result);
        } else if (intent instanceof UpdateQueryAction) {
            // The query as typed, in the search and the screen's state; the chip bar follows it. The
            // results of the query before go, so each answer to this one changes the state.
            String typed = ((UpdateQueryAction) intent).query;
            updateSearch(st -> SearchUiState.copy(st, null, typed, null, false, false, null, 0L, 0L, null, null, 0L, 0L, null, 8189));
            updateDisplay(d -> PodcastBrowseSearchState.copy(d, typed, null, null, null, null, false, 38));
            this.query.setValue(typed);
        } else if (intent instanceof SubmitQueryAction) {
            String submitted = (String) ((SubmitQueryAction) intent).query;
            updateSearch(st -> SearchUiState.copy(st, null, null, submitted, false, false, null, 0L, 0L, null, null, 0L, 0L, null, 8187));
        } else if (intent instanceof ClearSearchAction) {
            // The search ends: no typed or submitted query and no results (the tab stays); its query
            // is kept as the last one.
            updateSearch(st -> SearchUiState.copy(st, null, "", "", false, false, null, 0L, 0L, null, null, 0L, 0L, null, 8185));
            String last = ((ClearSearchAction) intent).query;
            updateDisplay(d -> PodcastBrowseSearchState.copy(d, "", last, null, null, null, false, 36));
            clearQuery();
        } else if (intent instanceof SelectSourceAction) {
            TabKind tab = ((SelectSourceAction) intent).tab;
            updateDisplay(d -> PodcastBrowseSearchState.copy(d, null, null, tab, null, null, false, 59));
        } else if (intent instanceof SourceLoadStart) {
            // A catalog source starts loading: its empty result is deferred from startedAt (on the
            // elapsedRealtime clock) for timeoutMs.
            SourceLoadStart start = (SourceLoadStart) intent;
            updateSearch(st -> SearchUiState.copy(st, null, null, null, false, false, start.sourceKey, start.startedAt, start.timeoutMs, null, null, 0L, 0L, null, 7967));
        } else if (intent instanceof SelectionTimeout) {
            // The source still loading after its timeout: its empty result is no longer deferred.
            if (java.util.Objects.equals(((SelectionTimeout) intent).key, this.stateStore.current().searchState.deferredEmptySourceKey)) {
                updateSearch(st -> SearchUiState.copy(st, null, null, null, false, false, null, 0L, 0L, null, null, 0L, 0L, null, 7967));
            }
        } else if (intent instanceof QueryAction) {
            updateDisplay(d -> (PodcastBrowseSearchState) ((QueryAction) intent).queryState);
        } else if (intent instanceof SearchResultsEvent) {
            // Remote search results (null clears them), and whether the catalog is unavailable.
            SearchResultsEvent results = (SearchResultsEvent) intent;
            updateSearch(st -> SearchUiState.copy(st, null, null, null, results.temporaryUnavailable, false, null, 0L, 0L, null, null, 0L, 0L, null, 8183));
            updateDisplay(d -> PodcastBrowseSearchState.copy(d, null, null, null, null, results.results == null ? null : new java.util.ArrayList(results.results), false, 47));
        } else if (intent instanceof RemoteSearchResult) {
            // The remote search's rows (PodcastSearchCoroutine), as SearchResultsEvent.
            RemoteSearchResult results = (RemoteSearchResult) intent;
            dispatch(new SearchResultsEvent(results.items, results.temporaryUnavailable));
        } else if (intent instanceof SetKnownEmptySource) {
            // The source known to be empty locally (clearKnownLocalEmptySource sends null).
            updateSearch(st -> SearchUiState.copy(st, null, null, null, false, false, null, 0L, 0L, (String) ((SetKnownEmptySource) intent).payload, null, 0L, 0L, null, 7935));
        } else if (intent instanceof RestoreUiStateWrapper) {
            updateRecord(r -> ((RestoreUiStateWrapper) intent).state);
        }
    }

    /** The intents of the search controller, search handler and runner go through dispatch. */
    @Override
    public final void handle(RemoteSearchResultSource intent) {
        dispatch(intent);
    }

    /** Sends an event to the view without suspending. */
    public final void emit(Object event) {
        this.viewEvents.tryEmit(event);
    }

    private StationJobHolder jobHolder;

    /** The row menu's actions (favourite toggle, add to playlist), made on first use; their effects go to the view. */
    public final StationJobHolder getJobHolder() {
        if (this.jobHolder == null) {
            this.jobHolder = new StationJobHolder(this.source, ViewModelKt.getViewModelScope(this), this.dependencies.repository, event -> {
                emit(event);
                return Unit.INSTANCE;
            });
        }
        return this.jobHolder;
    }

    public final PersonalSourceLoader getEpisodeLoader() {
        return (PersonalSourceLoader) this.loader.getValue();
    }

    public final CoroutineRunner getRunner() {
        return (CoroutineRunner) this.runner.getValue();
    }

    public final CoroutineRunner coroutineRunner() {
        return getRunner();
    }

    public final SearchController getSearch() {
        return (SearchController) this.search.getValue();
    }

    /** Whether a podcast catalog for this country and language is packaged in the app's raw resources. */
    public final boolean hasPackagedLocalCatalog(String country, String language) {
        return PodcastCatalog.findBundledCatalog(country, language) != null;
    }
}
