package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine body that loads one row source for MergeRowsTask (kind 2), on the scope it runs in. */
class RowLoadTask(
    private val source: RowSource,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> MergeResult {
    override suspend fun invoke(scope: CoroutineScope): MergeResult = when (kind) {
        2 -> source.load()
        // No code of the program builds another kind.
        else -> throw UnsupportedOperationException("RowLoadTask kind $kind: not in the first commit")
    }
}
