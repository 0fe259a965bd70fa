package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/** The rows as one page of paging data (the list's paging copy), as the browse pages are built. */
internal fun searchPagingData(rows: List<Any?>): ImageLoaderConfig =
    ImageLoaderConfig(flowOf(StaticListEvent(rows)), ImageLoaderConfig.sCachedPages, ImageLoaderConfig.sCachedLists, CachedPageEvent(rows, 1))

/**
 * RadioBrowseSearchViewModel's remote search of one request (FlowTransform2 5): the directory's search
 * (searchRemote, Radio-Browser's, up to the 500 stations a repository search takes), the found stations as
 * search rows, without the request's excluded ids (FlowEmitter 6). No request gives no rows.
 */
internal suspend fun emitRemoteSearch(collector: FlowCollector<Any?>, viewModel: RadioBrowseSearchViewModel, request: RadioSearchRequest?) {
    if (request == null) {
        collector.emit(searchPagingData(emptyList()))
        return
    }
    val stations = withContext(Dispatchers.IO) {
        viewModel.radioRepository.radioApi.searchRemote(request.query, null, null, null, 500, 0, StationSourceMode.BOTH)
    }
    val rows = stations.mapIndexed { index, station -> StationSearchUtils.buildSearchBrowseItem(RadioRepository.toStation(station as RadioStation), request.query, index) }
    FlowEmitter(collector, request, 6).emit(searchPagingData(rows))
}
