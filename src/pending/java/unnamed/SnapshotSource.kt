package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** A personal source whose snapshot is resolved on its own [dispatcher] (CoroutineTask kind 3). */
interface SnapshotSource {
    val dispatcher: CoroutineDispatcher

    /** Reads the source's snapshot and tells what the screen shows for it. */
    suspend fun resolve(): LoadResult
}
