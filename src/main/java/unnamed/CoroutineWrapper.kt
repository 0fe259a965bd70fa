package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The paging presenter's step for one collected page event ([kind] 22), run on the holder's
 * dispatch context: a static list replaces the holder's snapshot, a refresh insert replaces it with
 * the inserted pages, and a prepend or append insert adds its pages on that side; the holder then
 * tells its adapter how the list changed and takes the event's load states.
 */
class CoroutineWrapper(
    private val event: Any?,
    private val holder: DataHolder,
    private val data: ImageLoaderConfig,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val oldSize = holder.snapshot.size()
        when (val pageEvent = event) {
            is z14 -> {
                holder.snapshot = SnapshotList.of(pageEvent.a)
                holder.pagesChanged(oldSize, null)
                // A static list has loaded all it holds.
                holder.setLoadStates(LoadStateSnapshot(StateGroup(IdleState.DEFAULT, IdleState(true), IdleState(true)), null))
            }
            is v14 -> {
                when (pageEvent.a) {
                    StateSlot.PREPEND -> holder.snapshot.insertPages(true, pageEvent.b, pageEvent.c)
                    StateSlot.APPEND -> holder.snapshot.insertPages(false, pageEvent.b, pageEvent.d)
                    else -> holder.snapshot = SnapshotList(pageEvent.b, pageEvent.c, pageEvent.d)
                }
                holder.pagesChanged(oldSize, when (pageEvent.a) {
                    StateSlot.PREPEND -> true
                    StateSlot.APPEND -> false
                    else -> null
                })
                holder.setLoadStates(LoadStateSnapshot(pageEvent.e, pageEvent.f))
            }
            is w14 -> holder.setLoadStates(LoadStateSnapshot(pageEvent.a, pageEvent.b))
        }
        return Unit
    }
}
