package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/**
 * A paging-data flow cached in a scope (the app's paging copy's cachedIn; its paging data is
 * ImageLoaderConfig): every collector shares the same paging data, and each paging data's events
 * are shared too, replayed to a later collector, so that a new collector (after a configuration
 * change) sees the pages loaded so far without loading them again. The sharing lasts while the
 * scope is active; a new paging data ends the sharing of the one before it.
 */
class ScopedFlow(upstream: Flow<*>, scope: CoroutineScope) : Flow<ImageLoaderConfig> {
    private var previous: Job? = null

    private val shared = upstream.map { value ->
        val data = value as ImageLoaderConfig
        previous?.cancel()
        val job = Job(scope.coroutineContext[Job])
        previous = job
        ImageLoaderConfig(
            data.fileCache.shareIn(CoroutineScope(scope.coroutineContext + job), SharingStarted.Lazily, Int.MAX_VALUE),
            data.networkClient,
            data.requestFactory,
            null,
        )
    }.shareIn(scope, SharingStarted.Lazily, 1)

    override suspend fun collect(collector: FlowCollector<ImageLoaderConfig>) {
        shared.collect(collector)
    }
}
