package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The radio genre screen's answer to a playlist write (PlaylistWriteListeners.notifyContextReady, kind 1,
 * launched in the screen's view lifecycle scope): while the screen is added and has its view, it
 * reloads its favourites and playlist sections (the resume binder's reloadFavorites, FragmentAction 16).
 */
class RadioGenreViewCoroutine(
    private val fragment: RadioGenreFragment,
    continuation: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (fragment.isAdded && fragment.view != null) fragment.resumeStateBinder.reloadFavorites.invoke()
        return Unit
    }
}
