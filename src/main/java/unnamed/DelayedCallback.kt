package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits [delayMillis], then hands [jobId] and [tag] to the scheduler. */
class DelayedCallback(
    private val delayMillis: Long,
    private val scheduler: DelayedTaskRunner,
    private val jobId: Long,
    private val tag: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        // Called only after the wait returns normally; a wait that throws skips it.
        scheduler.onDelayElapsed(jobId, tag)
    }
}
