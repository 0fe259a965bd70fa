package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * The pager of BrowseViewModel.buildState (the paging copy's Pager): its flow gives the paging data
 * of the page that pagingSourceFactory's source loads (SourceFetcher: the entry's cached rows), as
 * the cache holds them, then again when the remote mediator store (the entry, dao, repository and
 * dispatchers) has seeded the entry's rows. The one page holds every row, whatever config's sizes.
 */
class BrowseLoader(
    @JvmField val pagingSourceFactory: Function1<Any?, Any?>,
    @JvmField val config: ColorPair,
    @JvmField val remoteMediator: ConnectionManager,
) {
    @JvmField
    val flow: Flow<ImageLoaderConfig> = flow {
        val repository = remoteMediator.source as Browse3Repository
        emit(page())
        // A seed that fails (a broken bundled file) leaves the cache, and the page, as they were.
        val seeded = try {
            repository.ensureSeeded(remoteMediator.key as BrowseEntry)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
        if (seeded) emit(page())
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun page(): ImageLoaderConfig {
        val repository = remoteMediator.source as Browse3Repository
        val rows = withContext(repository.dispatchers.io) { (pagingSourceFactory as suspend () -> Any?).invoke() } as List<Any?>
        return ImageLoaderConfig(flowOf(StaticListEvent(rows)), ImageLoaderConfig.sCachedPages, ImageLoaderConfig.sCachedLists, CachedPageEvent(rows, 1))
    }
}
