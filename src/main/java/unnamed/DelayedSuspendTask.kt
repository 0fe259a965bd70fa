package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Waits for [delayMillis], then reports a source switch timeout for [sourceKey] and [pageIndex]
 * if the mapper still wants it reported.
 */
internal suspend fun notifyAfterDelay(
    mapper: BrowseResultMapper,
    sourceKey: String,
    pageIndex: Int,
    delayMillis: Long,
) {
    // The mapper is asked only after the wait, so a page or source change during the delay
    // suppresses the timeout report.
    PlaybackUtils.delayIfPositive(delayMillis)
    if (mapper.shouldNotify(pageIndex, sourceKey)) {
        mapper.scope.events.onEvent.invoke(
            SourceSwitchTimedOut(
                RadioSourceSwitchTimeoutResult(
                    sourceKey,
                    pageIndex,
                ),
            ),
        )
    }
}

/**
 * Waits for [delayMillis] when it is positive, then refreshes [view] at [pageIndex].
 */
internal suspend fun renderAfterDelay(
    host: JobTracker,
    view: RecyclerView,
    pageIndex: Int,
    delayMillis: Long,
) {
    if (delayMillis > 0) {
        PlaybackUtils.delayIfPositive(delayMillis)
    }
    host.refresh(view, pageIndex, 0)
}

/**
 * The coroutine body that [kind] selects: 0 is [notifyAfterDelay] for a mapper and source key, 1 is
 * [renderAfterDelay] for a job tracker and list.
 */
class DelayedSuspendTask(
    private val delayMillis: Long,
    private val owner: Any,
    private val target: Any,
    private val pageIndex: Int,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            notifyAfterDelay(owner as BrowseResultMapper, target as String, pageIndex, delayMillis)
        } else {
            renderAfterDelay(owner as JobTracker, target as RecyclerView, pageIndex, delayMillis)
        }
    }
}
