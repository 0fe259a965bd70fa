/*
 * Runs one of five suspend jobs for the browse and search screens. Each public constructor fixes a
 * caseId and packs its arguments into the same five untyped slots. run then passes control to a
 * top-level function that casts those slots back. Each job does its work, usually on an injected
 * IO context, and reports through the owner's event callback or state flows. Results therefore
 * reach the UI only through those channels, not through run's return value.
 */
package unnamed

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Suspend blocks used by the browse, paging, station, podcast and radio search screens.
 * [caseId] selects which block [run] executes; the other properties hold what that block captured.
 */
class PlaybackCoroutine private constructor(
    val caseId: Int,
    val query: String?,
    val holder: Any?,
    val scope: Any?,
    val source: Any?,
    val extra: Any?
) {
    /**
     * Case 3 stores the result key in query, the request in scope and the model in holder, so slot
     * names don't match their contents. loadStationResult reads them back in exactly this layout.
     */
    constructor(
        request: StationRequest,
        model: StationDetailsModel,
        stationSource: StationSource,
        resultKey: String,
        lookupKey: String
    ) : this(3, resultKey, model, request, stationSource, lookupKey)

    /**
     * Case 0 stores the selected category id in query. After loading, it is compared against the
     * live selection.
     */
    constructor(repository: BrowseRepository, selectedId: String, browse: AlbumBrowse) :
        this(0, selectedId, null, null, repository, browse)

    /**
     * Case 1 keeps the deferred that other callers may await in scope and the map key in query.
     */
    constructor(
        inFlight: CompletableDeferred<FetchResult>,
        repository: Browse3Repository,
        call: FetchCall,
        key: String
    ) : this(1, key, null, inFlight, repository, call)

    /**
     * Case 4 keeps country in query and language in extra.
     */
    constructor(
        viewModel: PodcastBrowseWorkViewModel,
        sourceMode: SourceChoice,
        country: String,
        language: String
    ) : this(4, country, viewModel, null, sourceMode, language)

    /**
     * Case 5 puts the search text in holder, not query. A null filter skips filtering.
     */
    constructor(searchQuery: String, search: RadioBrowseSearchViewModel, filter: RadioFilter?) :
        this(5, null, searchQuery, null, search, filter)

    /**
     * Each case casts the properties back to the types its constructor stored, so a slot's meaning
     * depends on caseId. input is read only by case 5, as a CoroutineScope. Case 2 (the paging
     * library's page event collection) is PlaybackCoroutineLibraryCopies.
     */
    suspend fun run(input: Any?): Any? = when (caseId) {
        0 -> reportRecommendedCount(coroutine = this)
        1 -> completeInFlightFetch(coroutine = this)
        3 -> loadStationResult(coroutine = this)
        4 -> loadPodcastLanguages(coroutine = this)
        else -> searchLocalRadio(coroutine = this, scope = input as CoroutineScope)
    }
}

private suspend fun reportRecommendedCount(coroutine: PlaybackCoroutine) {
    val repository = coroutine.source as BrowseRepository
    val browse = coroutine.extra as AlbumBrowse
    var failure: Throwable? = null
    // A failed seed doesn't stop the job. The throwable is kept in failure and the count falls
    // back to 0, so an event with count 0 and the error can still be sent.
    val count = runCatching { Browse3Repository.ensureSeededAsync(repository.dataSource, browse, true).items.size }
        .onFailure { failure = it }
        .getOrDefault(0)
    // State is read only after the load finishes. If the category is switched meanwhile, the check
    // below skips the report.
    val state = repository.stateProvider.current() as Browse3RadioBrowseState
    val ui = state.ui
    // Only report while the recommended category is shown and still selected.
    if (ui.detail == null && ui.kind == CategoryKind.RECOMMENDED && state.selection.id == coroutine.query) {
        repository.events.dispatch.invoke(
            RecommendedNetworkLoaded(RecommendedResult(browse, count, failure))
        )
    }
}

private suspend fun completeInFlightFetch(coroutine: PlaybackCoroutine) {
    val key = coroutine.query as String
    @Suppress("UNCHECKED_CAST")
    val inFlight = coroutine.scope as CompletableDeferred<FetchResult>
    // Catching Throwable completes the deferred exceptionally for any error, including
    // cancellation. Other awaiters get the same error instead of waiting on it.
    try {
        val repository = coroutine.source as Browse3Repository
        val call = coroutine.extra as FetchCall
        inFlight.complete(repository.loadFromSource(call))
    } catch (throwable: Throwable) {
        inFlight.completeExceptionally(throwable)
    } finally {
        // The two-argument remove drops the entry only while it still maps to this deferred. A
        // newer load registered under the same key stays in place.
        Browse3Repository.inFlightLoads.remove(key, inFlight)
    }
}

private suspend fun loadStationResult(coroutine: PlaybackCoroutine) {
    val resultKey = coroutine.query as String
    val model = coroutine.holder as StationDetailsModel
    val request = coroutine.scope as StationRequest
    val stationSource = coroutine.source as StationSource
    val lookupKey = coroutine.extra as String
    // The lookup runs on the model's IO context. The event is dispatched after returning to the
    // caller's context.
    val result = withContext(model.ioContext) {
        model.lookupFavorite(request, stationSource, lookupKey, resultKey)
    }
    model.dispatchEvent.invoke(StationLoadedEvent(StationLoadResult(result, resultKey)))
}

private suspend fun loadPodcastLanguages(coroutine: PlaybackCoroutine) {
    val country = coroutine.query as String
    val sourceMode = coroutine.source as SourceChoice
    val viewModel = coroutine.holder as PodcastBrowseWorkViewModel
    val language = coroutine.extra as String
    // Errors are logged and replaced by an empty list, so the languages-loaded event is still sent
    // for this source mode and country.
    val options = runCatching {
        withContext(viewModel.ioContext) {
            viewModel.languageOptions(sourceMode, country, language)
        }
    }.onFailure { throwable ->
        AppLog.w("PodcastBrowseWorkVM", "podcast language options failed sourceMode=$sourceMode country=$country", throwable)
    }.getOrDefault(emptyList())
    viewModel.onEvent.invoke(PodcastBrowseEvent(PodcastLanguagesLoaded(PodcastLanguageOptions(sourceMode, country, options))))
}

private suspend fun searchLocalRadio(coroutine: PlaybackCoroutine, scope: CoroutineScope) {
    val query = coroutine.holder as String
    val search = coroutine.source as RadioBrowseSearchViewModel
    @Suppress("UNCHECKED_CAST")
    val loading = search.loadingState as MutableStateFlow<Boolean>
    @Suppress("UNCHECKED_CAST")
    val state = search.resultsState as MutableStateFlow<RadioLocalSearchState>
    // Debounce: only search if the query is still current afterwards.
    delay(180L)
    // If a newer query lands in state.value.query during the 180 ms wait, this search is dropped.
    // Work also stops once the scope is no longer active.
    if (scope.isActive && state.value.query == query) {
        var items = runCatching { search.search(query) as List<Any?> }
            .onFailure { throwable ->
                AppLog.w("RadioBrowseSearchViewModel", "local radio search failed query=$query", throwable)
            }
            .getOrDefault(emptyList())
        val filter = coroutine.extra as RadioFilter?
        if (filter != null) {
            // A filter that matches nothing is ignored. For example, with 12 results and 0
            // matches, all 12 are kept rather than showing an empty list.
            val filtered = RadioSearchFilters.filter(items, filter, query).matched
            if (filtered.isNotEmpty()) {
                items = filtered
            }
        }
        CommonUtils2.logDebug(items.size, "radio search local loaded query=", query, " count=", "RadioBrowseSearchViewModel")
        // Checked again because the search itself can last long enough for the query to change or
        // the scope to be cancelled.
        if (scope.isActive && state.value.query == query) {
            // Loading is cleared only while the state still belongs to this query, so a newer
            // search's loading flag is left alone.
            if (state.value.query == query) {
                loading.value = false
            }
            val current = state.value
            // Only the items and the third argument change. Query, excluded ids, mood and sort
            // mode are copied from the state read just now, so changes made during the search are
            // kept.
            state.value = RadioLocalSearchState(current.query, items, false, current.excludedItemIds, current.selectedMood, current.sortMode)
            CommonUtils2.logDebug(items.size, "radio search local complete query=", query, " count=", "RadioBrowseSearchViewModel")
        } else {
            if (state.value.query == query) {
                loading.value = false
            }
            LogHelper.logAppended(
                StringBuilder("radio search local ignored query=").append(query).append(" active=")
                    .append(scope.isActive).append(" current="),
                state.value.query,
                "RadioBrowseSearchViewModel"
            )
        }
    } else {
        if (state.value.query == query) {
            loading.value = false
        }
        // Logs the dropped query together with the scope's active flag and the query now held in
        // state.
        LogHelper.logAppended(
            StringBuilder("radio search local debounce ignored query=").append(query).append(" active=")
                .append(scope.isActive).append(" current="),
            state.value.query,
            "RadioBrowseSearchViewModel"
        )
    }
}
