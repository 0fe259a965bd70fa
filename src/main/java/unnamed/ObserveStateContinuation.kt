package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The local music screen's collection while its view is started: render states go to the
 * fragment's render and effects to its handleEffect, through LocalMusicCollector kinds 0 and 1.
 */
class ObserveStateContinuation(private val fragment: LocalMusicFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { viewModel.renderState.collect(LocalMusicCollector(fragment, 0)) }
            launch { viewModel.effects.collect(LocalMusicCollector(fragment, 1)) }
        }
    }
}
