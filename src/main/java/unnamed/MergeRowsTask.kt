/*
 * Loads rows from every source in batches of three, running each batch concurrently on the
 * repository's IO dispatcher. It waits for the whole batch before starting the next. Each batch's
 * rows are folded into the merged list and its counts summed into one MergeResult.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class MergeRowsTask(private val groups: ArrayList<RowSource>, private val merger: ContentRepository) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope): MergeResult {
        var merged: List<*> = emptyList<Any?>()
        var total = 0
        // With seven sources the batches hold 3, 3 and 1.
        val chunks = groups.chunked(3).iterator()
        // Load the sources three at a time and fold each batch into the merged rows
        while (chunks.hasNext()) {
            val chunk = chunks.next()
            val deferred = chunk.map { source ->
                scope.async(
                    merger.dispatchers.io,
                    block = RowLoadTask(source, null, 2) as suspend CoroutineScope.() -> MergeResult
                )
            }
            // awaitAll throws if any load in the batch fails, so one error ends the whole merge
            // instead of skipping that source.
            val results = deferred.awaitAll()
            val converted = results.map { it.rows }
            merged = ContentRepository.merge(merged, *converted.toTypedArray())
            var ops = 0
            for (item in results) { ops += item.count }
            total += ops
        }
        return MergeResult(merged, total)
    }
}
