package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

/**
 * The browse screen's actions on library items (search history, the library list, deleting
 * songs): where they run, where their events go, and the library they read.
 */
interface LocalMusicActionController {
    val history: QueryHistory
    val ioContext: CoroutineContext
    val onEvent: (Any?) -> Unit
    val library: LibraryRepository
    val deleteLock: Mutex
    val deleteRepository: DeleteContract

    /** The library's list of items for the request. */
    fun loadLibraryList(request: LibraryListRequest): List<*>
}
