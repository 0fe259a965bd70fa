package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ChunkedListMerger(
    private val configObserver: ArrayList<() -> List<Any?>>,
    private val observerJob: ContentRepository,
) : suspend (CoroutineScope) -> List<Any?> {

    /**
     * @return A single list with items from all lists
     */
    override suspend fun invoke(scope: CoroutineScope): List<Any?> {
        var currentList: List<Any?> = emptyList()

        // Loads three lists at a time and merges each batch into the current list
        configObserver.chunked(3).forEach { item ->
            val listsToAdd = item.map {
                scope.async(observerJob.dispatchers.computation) { it() }
            }.awaitAll()

            // The accumulated list goes first, then this batch's results in loader order, because
            // awaitAll keeps input order.
            currentList = ContentRepository.merge(currentList, *listsToAdd.toTypedArray())
        }

        return currentList
    }
}
