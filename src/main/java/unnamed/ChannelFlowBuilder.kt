/*
 * Adapts a suspend block to kotlinx's ChannelFlow, so operators that change the context, capacity
 * or overflow policy keep the same block.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * A channel flow whose values come from [block], run in the producer scope.
 */
@OptIn(InternalCoroutinesApi::class)
open class ChannelFlowBuilder<T>(
    @JvmField val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Fusing operators call create. The new builder carries the same block with the new settings.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelFlowBuilder(block, context, capacity, onBufferOverflow)

    /**
     * Each collection runs block once in the producer scope, and values it sends go to that
     * scope's channel.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) = block(scope)
}
