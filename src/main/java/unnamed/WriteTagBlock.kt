package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Writes a tag edit: the action's values to every song of its edit request that the library
 * holds, through the local tag editor. A write that needs the user's consent throws
 * LocalMusicTagWriteConsentException; any other failure is rethrown as it came.
 */
internal class WriteTagBlock(
    private val action: WriteTagAction,
    private val repository: LocalMusicRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val request = action.song as EditTagsRequest
        val editor = LocalMusicTagEditor(repository.library.context)
        for (song in repository.library.loadSongs(request.songIds)) {
            editor.writeMetadata(song, action.info, request.type)
        }
        return Unit
    }
}
