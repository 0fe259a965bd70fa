package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

/** Flow builders of the paging copy. */
object FlowBuilders {
    /** A channel flow whose values block sends. */
    @JvmStatic
    fun create(block: suspend (ProducerScope<Any?>) -> Unit): Flow<Any?> =
        ChannelFlowBuilder({ block(this) }, EmptyCoroutineContext, Channel.BUFFERED, BufferOverflow.SUSPEND)
}
