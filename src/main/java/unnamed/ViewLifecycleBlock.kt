package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What the radio playlist screen repeats while its view is started (kind 16): the view model's
 * state and its events are collected, each in its own coroutine, until the view stops.
 */
class ViewLifecycleBlock(
    private val fragment: RadioPlaylistFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { ViewLifecycleCollector(fragment, 0).invoke(this) }
        scope.launch { ViewLifecycleCollector(fragment, 1).invoke(this) }
    }
}
