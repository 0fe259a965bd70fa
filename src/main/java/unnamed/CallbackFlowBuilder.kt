/*
 * Wraps a producer block as a channel flow that requires the block to end only after its channel
 * is closed, so a registered callback cannot outlive the collector.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
class CallbackFlowBuilder<T>(
    @JvmField val t: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(t, context, capacity, onBufferOverflow) {
    /**
     * Runs the producer block first; if it returns while the channel is still open for sending,
     * the flow fails with IllegalStateException instead of completing normally.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        if (scope.isClosedForSend) {
            return
        }
        throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" + "Otherwise, a callback/listener may leak in case of external cancellation.\n" + "See callbackFlow API documentation for the details.")
    }

    /**
     * Copies made with a new context, capacity or overflow policy keep the same block, so they
     * keep the closed-channel check.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> = CallbackFlowBuilder(t, context, capacity, onBufferOverflow)
}
