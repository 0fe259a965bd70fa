/*
 * Feeds sleep-timer flows into the mini player holder. Kind 0 collects the remaining-time flow and
 * any other kind the active flow, each wrapped in a TransformedFlow and sent to a
 * MiniPlayerCollector tagged 0 or 1.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Collects the primary (kind 0) or secondary (any other kind) selection flow into the holder. */
class SelectionCollector(
    private val holder: MiniPlayerHolder,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> collectFirst()
            else -> collectSecond()
        }
    }

    private suspend fun collectFirst() {
        TransformedFlow(SleepTimerFlows.sleepTimerRemaining(), FlowStep(3, null, 1), 1)
            .collect(MiniPlayerCollector(holder, 0))
    }

    /**
     * Uses step code 2 where collectFirst uses 1.
     */
    private suspend fun collectSecond() {
        TransformedFlow(SleepTimerFlows.sleepTimerActive(), FlowStep(3, null, 2), 1)
            .collect(MiniPlayerCollector(holder, 1))
    }
}
