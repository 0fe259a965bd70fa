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
            is StaticListEvent -> {
                holder.snapshot = SnapshotList.of(pageEvent.data)
                holder.pagesChanged(oldSize, null)
                // A static list has loaded all it holds.
                holder.setLoadStates(LoadStateSnapshot(StateGroup(IdleState.DEFAULT, IdleState(true), IdleState(true)), null))
            }
            is PageInsertEvent -> {
                when (pageEvent.loadType) {
                    StateSlot.PREPEND -> holder.snapshot.insertPages(true, pageEvent.pages, pageEvent.placeholdersBefore)
                    StateSlot.APPEND -> holder.snapshot.insertPages(false, pageEvent.pages, pageEvent.placeholdersAfter)
                    else -> holder.snapshot = SnapshotList(pageEvent.pages, pageEvent.placeholdersBefore, pageEvent.placeholdersAfter)
                }
                holder.pagesChanged(oldSize, when (pageEvent.loadType) {
                    StateSlot.PREPEND -> true
                    StateSlot.APPEND -> false
                    else -> null
                })
                holder.setLoadStates(LoadStateSnapshot(pageEvent.sourceStates, pageEvent.mediatorStates))
            }
            is LoadStatesUpdateEvent -> holder.setLoadStates(LoadStateSnapshot(pageEvent.sourceStates, pageEvent.mediatorStates))
        }
        return Unit
    }
}
