package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The podcast browse screen's empty-source effects: a catalog source that loaded empty (SourceEmpty)
 * hands the screen its PodcastSourceEmptyGraceResult through results at once (the code names no
 * wait, so the grace is 0 ms); a restored selection ends a pending job. pendingJob stays for the
 * callers that cancel it.
 */
class BrowseEffects(private val scope: CoroutineScope, private val results: (Any) -> Unit) {
    @JvmField var pendingJob: Job? = null

    @JvmField val emit: (Any) -> Unit = { effect ->
        when (effect) {
            is SourceEmpty -> {
                pendingJob?.cancel(null)
                pendingJob = null
                results(PodcastBrowseEvent(PodcastSourceEmptyGraceResult(effect.sourceKey, 0L)))
            }
            is SelectionRestored -> {
                pendingJob?.cancel(null)
                pendingJob = null
            }
        }
    }
}
