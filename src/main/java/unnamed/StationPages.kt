package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

/**
 * The radio browse list's page collector (PersonalBindings.bind): for each source the browse state
 * shows, the rows Browse3Repository loads for it (browse3Snapshot) become the source's paging data,
 * built by the render state's source step (the station matcher's buildSourcePagingData); when the
 * presenter lets it through (shouldSubmitPagingData), its source is marked as submitted
 * (callback28) and its pages go to the list.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
internal fun collectStationPages(bindings: PersonalBindings, repository: Browse3Repository, adapter: RadioPagingAdapter, scope: CoroutineScope) {
    val render = bindings.renderState
    (bindings.browseStateFlow.invoke() as Flow<*>)
        .map { render.currentSourceKey.invoke() as BrowseEntry }
        .distinctUntilChanged()
        .mapLatest { key ->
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
            val pagingData = ImageLoaderConfig(flowOf(z14(rows)), ImageLoaderConfig.sCachedPages, ImageLoaderConfig.sCachedLists, CachedPageEvent(rows, 1))
            val personal = (bindings.personalStateFlow.invoke() as StateFlow<*>).value
            val built = render.buildSourcePagingData.invoke(BrowseSourcePagingData(key, ui.sortMode, false, pagingData, key.sourceKey),
                personal, rowsState) as BrowseSourcePagingData
            if (render.shouldSubmitPagingData.invoke(built.submittedSourceKey, key.sourceKey) as Boolean) {
                bindings.callback28.invoke(built.submittedSourceKey)
                adapter.collectPagingData(built.pagingData)
            }
        }
        .launchIn(scope)
}
