package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * While the local browse screen's view is started, renders each state of its controller and
 * carries out the controller's one-off effects.
 */
class ObserveStateContinuation(private val fragment: LocalMusicFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val controller = fragment.getViewModel()
            launch { controller.renderState.collect(LocalMusicCollector(fragment, 0)) }
            controller.effects.collect(LocalMusicCollector(fragment, 1))
        }
    }
}
