package unnamed

import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector

class ChannelEmitter(private val owner: JobBoundScope, private val kind: Int) : FlowCollector<Any?> {

    /** Passes the item on, dropping it when the channel has already been closed. */
    suspend fun sendIgnoringClosed(value: Any?) {
        try {
            owner.handler.send(value)
        } catch (e: ClosedSendChannelException) {
            // the channel is closed; the item is dropped
        }
    }

    /**
     * Kind 0 lets ClosedSendChannelException reach the flow; any other kind drops the item
     * instead.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> owner.handler.send(value)
            else -> sendIgnoringClosed(value)
        }
    }
}
