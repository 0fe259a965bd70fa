package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The paging presenter's step for one collected page event ([kind] 22), run on the holder's
 * dispatch context: a static list replaces the holder's snapshot, a refresh insert replaces it with
 * the inserted pages, and a prepend or append insert adds its pages on that side.
 */
class CoroutineWrapper(
    private val event: Any?,
    private val holder: DataHolder,
    private val data: ImageLoaderConfig,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (val pageEvent = event) {
            is z14 -> holder.snapshot = SnapshotList.of(pageEvent.a)
            is v14 -> when (pageEvent.a) {
                StateSlot.PREPEND -> holder.snapshot.insertPages(true, pageEvent.b, pageEvent.c)
                StateSlot.APPEND -> holder.snapshot.insertPages(false, pageEvent.b, pageEvent.d)
                else -> holder.snapshot = SnapshotList(pageEvent.b, pageEvent.c, pageEvent.d)
            }
        }
        return Unit
    }
}
