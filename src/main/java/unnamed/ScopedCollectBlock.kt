package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

/**
 * Runs a channel flow's block (kind 8) until job ends: the channel closes when job completes.
 */
class ScopedCollectBlock(
    private val job: Job,
    private val block: suspend (ProducerScope<Any?>) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        job.invokeOnCompletion { scope.close() }
        block(scope)
    }
}
