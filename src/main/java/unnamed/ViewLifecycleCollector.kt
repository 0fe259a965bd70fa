package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Variants 0 and 1 collect the view model's state and event flows without end;
 * any other variant runs a [ViewLifecycleBlock] against the fragment's view lifecycle.
 */
class ViewLifecycleCollector(
    private val fragment: RadioPlaylistFragment,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val state = fragment.getViewModel().uiState
                // collect suspends for as long as the flow runs, so the state and event flows each
                // need their own coroutine.
                state.collect(PlaylistStateObserver(fragment, 0))
            }
            1 -> {
                val events = fragment.getViewModel().refreshRequests
                events.collect(PlaylistStateObserver(fragment, 1))
            }
            else -> {
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // The block is bound to the view lifecycle owner, not to the fragment's own
                // lifecycle.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ViewLifecycleBlock(fragment, null, 16) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
