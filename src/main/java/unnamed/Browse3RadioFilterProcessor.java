package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The radio browse presenter's sub-filter and mood snapshot side: it reads the browse state,
 * launches the snapshot loads (Browse3RadioFilterLoader) in the presenter's scope and keeps the
 * filtered rows of each source and filter, so a filter picked again is shown from the cache.
 */
public final class Browse3RadioFilterProcessor {
    public final StateSource stateSource;
    public final KeyedJobScope scope;
    public final Browse3Repository repository;
    /** Takes the presenter's actions and the snapshot reducers. */
    public final ActionDispatcher dispatcher;
    /** Takes the sub-filter requests and ready snapshots (SubFilterRequest, SubFilterReady). */
    public final ActionDispatcher snapshotDispatcher;
    /** Takes the reducers of the transient UI state that set the rows status. */
    public final ActionDispatcher statusDispatcher;
    /** Takes the reducers of the transient UI state that store a source's loaded rows. */
    public final Function1 itemsCallback;
    /** The one-off events of the browse screen. */
    public final KeyedJobScope.Events events;
    /** Filtered rows by source key, then by filter id. */
    public final LinkedHashMap<String, LinkedHashMap<String, List>> cache = new LinkedHashMap<>();

    public Browse3RadioFilterProcessor(StateSource stateSource, KeyedJobScope scope, Browse3Repository repository,
            ActionDispatcher dispatcher, ActionDispatcher snapshotDispatcher, ActionDispatcher statusDispatcher,
            Function1 itemsCallback) {
        this.stateSource = stateSource;
        this.scope = scope;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.snapshotDispatcher = snapshotDispatcher;
        this.statusDispatcher = statusDispatcher;
        this.itemsCallback = itemsCallback;
        this.events = scope.events;
    }

    /** The sub-filter with this id among those the current source offers, or null. */
    public final MusicSubFilter findFilter(String filterId) {
        List filters = ((Browse3RadioBrowseState) stateSource.get()).transientUiState.availableSubFilters;
        if (filters != null) {
            for (Object filter : filters) {
                if (((MusicSubFilter) filter).id.equals(filterId)) {
                    return (MusicSubFilter) filter;
                }
            }
        }
        return null;
    }

    /** Shows the cached rows of a filter as a loaded snapshot, the way a finished load does. */
    public final void publishCachedSnapshot(BrowseEntry entry, String filterId, int generation) {
        LinkedHashMap<String, List> bySource = cache.get(entry.sourceKey);
        List rows = bySource != null ? bySource.get(filterId) : null;
        if (rows == null) {
            return;
        }
        RadioSubFilterSnapshotState state = new RadioSubFilterSnapshotState(generation, entry.sourceKey, filterId, rows, true);
        RadioSubFilterSnapshotResult result = new RadioSubFilterSnapshotResult(state, rows, true, false);
        dispatcher.invoke(new MultiCaseFunction(2, result));
        events.emit(new SubFilterSnapshotLoaded(result));
        onSubFilterLoaded(entry, filterId, generation);
    }

    /**
     * A filter's rows are shown: the rows status of the source leaves "subfilter-loading", unless a
     * newer browse started meanwhile.
     */
    public final void onSubFilterLoaded(BrowseEntry entry, String filterId, int generation) {
        if (((Browse3RadioBrowseState) stateSource.get()).transientUiState.browseGeneration != generation) {
            return;
        }
        statusDispatcher.invoke(new RowStatusProcessor(LoadState.Ready, entry.sourceKey, "subfilter-loaded " + filterId, 0));
    }

    /**
     * Loads the sub-filter options of a source from its cached rows (SubfilterCacheCoroutine); the
     * result, or COROUTINE_SUSPENDED, as a suspend call returns it.
     */
    public final Object loadOptions(BrowseEntry entry, String category, Object continuation) {
        return repository.loadSubFilterOptions(entry, category, (Continuation) continuation);
    }

    /** Shows loaded options: the source's filters and rows, and its options no longer pending. */
    public final void publishOptions(FilterOptionsUpdate update) {
        statusDispatcher.invoke((OneArgFunction) state -> Browse3RadioTransientUiState.copy((Browse3RadioTransientUiState) state, 0, 0,
                null, null, null, null, null, 0, 0, false, null, null, null, null, null, false, update.filters, update.source, null, update.source,
                update.rows, null, null, null, null, null, false, false, null, null, 0L, 0L, null, null, false, 0, -16252929, 255));
    }

    /**
     * Options of a source that failed or are no longer wanted: while that source is still the pending
     * one, it ends with no filters (as a source without options does).
     */
    public final void clearPendingOptions(String sourceKey) {
        statusDispatcher.invoke((OneArgFunction) state -> PlaybackUtils.objectsEqual(
                ((Browse3RadioTransientUiState) state).subFilterPendingSourceKey, sourceKey)
                ? new BrowseFunction(sourceKey, 3).invoke(state) : state);
    }

    /**
     * The mood snapshot of a source (Browse3Presenter.applyMoodSnapshotRefresh, SwitchingFunction 1): with a mood picked,
     * and no playlist source open, the rows of the selected sub-filter ("__all__": every row) are ranked for the mood
     * in the presenter's scope (Browse3RadioFilterLoader kind 0), unless the snapshot shown already belongs to this
     * browse, source, mood and sub-filter and force is false. Returns whether a load was launched.
     */
    public final RadioMoodSnapshotRefreshResult refreshMoodSnapshot(BrowseEntry entry, boolean force) {
        Browse3RadioBrowseState state = (Browse3RadioBrowseState) stateSource.get();
        DownloadSource mood = state.uiState.moodKey;
        String filterKey = state.uiState.filterKey;
        MusicSubFilter filter = "__all__".equals(filterKey)
                ? new MusicSubFilter("__all__", null, null, java.util.Collections.emptyList(), 0, 0) : findFilter(filterKey);
        if (mood == null || state.uiState.playlistSource != null || filter == null) {
            return new RadioMoodSnapshotRefreshResult(false);
        }
        int generation = state.transientUiState.browseGeneration;
        RadioSnapshot shown = state.dataState != null ? state.dataState.moodSnapshot : null;
        if (!force && shown != null && shown.generation == generation && shown.mood == mood
                && PlaybackUtils.objectsEqual(shown.sourceKey, entry.sourceKey) && PlaybackUtils.objectsEqual(shown.filterId, filterKey)) {
            return new RadioMoodSnapshotRefreshResult(false);
        }
        scope.record(PickerOption.MoodSnapshot);
        KeyedJobScope.launch(scope, PickerOption.MoodSnapshot, new Browse3RadioFilterLoader(this, entry, mood, filterKey, filter,
                generation, new MoodRequest(state), entry.sourceKey));
        return new RadioMoodSnapshotRefreshResult(true);
    }
}
