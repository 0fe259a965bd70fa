package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends a snapshot's page events into a channel flow (kind 3); the mediator transform and the
 * selector are kept for the remote events.
 */
class TransformBlock(
    val transform: Function2<Any?, Any?, Any?>?,
    val dataSource: PageSnapshot,
    val selector: ValueSelector,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        dataSource.items.collect { scope.send(it) }
    }
}
