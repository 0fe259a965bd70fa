package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the paging data submitted to [pager] under [requestId] into its holder, unless a later
 * submission has taken its place by the time it runs.
 */
class PrefetchJob(
    private val pager: PrefetchPager,
    private val requestId: Int,
    private val data: ImageLoaderConfig,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (pager.requestCounter.get() == requestId) {
            val holder = pager.holder
            holder.collector.collectFrom(0, LibraryActionCoroutine(holder, data, null, 13))
        }
        return Unit
    }
}
