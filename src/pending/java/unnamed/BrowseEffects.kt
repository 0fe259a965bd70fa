package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The podcast browse screen's empty-source grace: a catalog source that loaded empty (SourceEmpty)
 * waits GRACE_MS before the screen decides on its empty message (a PodcastSourceEmptyGraceResult
 * handed to results); a restored selection ends the wait.
 */
class BrowseEffects(private val scope: CoroutineScope, private val results: (Any) -> Unit) {
    @JvmField var pendingJob: Job? = null

    @JvmField val emit: (Any) -> Unit = { effect ->
        when (effect) {
            is SourceEmpty -> {
                pendingJob?.cancel(null)
                pendingJob = scope.launch {
                    delay(GRACE_MS)
                    pendingJob = null
                    results(PodcastBrowseEvent(PodcastSourceEmptyGraceResult(effect.sourceKey, GRACE_MS)))
                }
            }
            is SelectionRestored -> {
                pendingJob?.cancel(null)
                pendingJob = null
            }
        }
    }

    companion object {
        const val GRACE_MS = 1500L
    }
}
