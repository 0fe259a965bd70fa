package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

/**
 * The radio browse list's page collector (PersonalBindings.bind): for each source the browse state
 * shows, the rows Browse3Repository loads for it (browse3Snapshot) become the source's paging data,
 * built by the render state's source and mood steps (the station matcher's buildSourcePagingData and
 * applyMoodPagingData: a selected mood's loaded snapshot takes the rows' place); when the
 * presenter lets it through (shouldSubmitPagingData), its source is marked as submitted
 * (callback28) and its pages go to the list. While a search runs (searchPagingFlowTarget), the list
 * shows the radio search view model's local or remote results instead.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
internal fun collectStationPages(bindings: PersonalBindings, repository: Browse3Repository, adapter: RadioPagingAdapter,
    search: RadioBrowseSearchViewModel, scope: CoroutineScope) {
    val render = bindings.renderState
    combine(bindings.browseStateFlow.invoke() as Flow<*>, search.resultsState, search.queryState,
        bindings.personalStateFlow.invoke() as Flow<*>) { state, local, remote, personal ->
        // The presenter's search step picks the list's pages: the source's, or while the radio search view
        // model holds a local or remote search, that search's results on the search state's tab.
        val browse = state as Browse3RadioBrowseState
        val searching = (local as RadioLocalSearchState).query.isNotEmpty() || remote != null
        // The selected mood and its snapshot (RadioStateController.refreshMoodSnapshot's load), and a personal
        // source's loaded rows (PersonalBrowseLoadCoroutine's), render the source again.
        Triple(render.currentSourceKey.invoke() as BrowseEntry,
            render.searchPagingFlowTarget.invoke(browse.search.query, browse.search.tab, searching) as SearchMode,
            Triple(browse.uiState.mood, browse.dataState?.moodSnapshot, personal))
    }
        .distinctUntilChanged()
        .mapLatest { (key, mode, shown) ->
            val mood = shown.first to shown.second
            if (mode != SearchMode.Source) {
                (if (mode == SearchMode.LocalSearch) search.resultsFlow else search.searchResults)
                    .collectLatest { adapter.collectPagingData(it) }
                return@mapLatest
            }
            // A source the repository can't load (a fixed directory: loadFixedDirectory's) or a failed load gives no pages.
            val rows = try {
                withContext(Dispatchers.IO) { browse3Snapshot(key, repository, false, false, true) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                render.logDebug.invoke("station pages not loaded source=${key.id}: $e")
                return@mapLatest
            }
            val ui = (render.presenterState.invoke() as Browse3RadioBrowseState).uiState
            val rowsState = Browse3RadioRowsRenderState(0, ui.sourceType, ui.category, ui.sortMode, ui.subFilter, ui.mood,
                ui.country, ui.language, ui.localMode, ui.personalSource, ui.playlistId, null)
            val pagingData = ImageLoaderConfig(flowOf(StaticListEvent(rows)), ImageLoaderConfig.sCachedPages, ImageLoaderConfig.sCachedLists, CachedPageEvent(rows, 1))
            val personal = shown.third
            val built = render.applyMoodPagingData.invoke(render.buildSourcePagingData.invoke(BrowseSourcePagingData(key, ui.sortMode,
                false, pagingData, key.sourceKey), personal, rowsState), mood.first, mood.second) as BrowseSourcePagingData
            if (render.shouldSubmitPagingData.invoke(built.submittedSourceKey, key.sourceKey) as Boolean) {
                bindings.callback28.invoke(built.submittedSourceKey)
                adapter.collectPagingData(built.pagingData)
            }
        }
        .launchIn(scope)
}
