package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Suspend bodies selected by [kind] against [target]; kind 3 resolves a [SnapshotSource]. */
class SourceTask(
    private val target: Any?,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> LoadResult {
    override suspend fun invoke(scope: CoroutineScope): LoadResult = when (kind) {
        else -> (target as SnapshotSource).resolve()
    }
}
