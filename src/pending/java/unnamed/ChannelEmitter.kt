package unnamed

import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector

class ChannelEmitter(private val owner: JobBoundScope, private val kind: Int) : FlowCollector<ChannelItem> {

    /** Passes the item on, dropping it when the channel has already been closed. */
    suspend fun sendIgnoringClosed(value: ChannelItem) {
        try {
            owner.handler.transform(value)
        } catch (e: ClosedSendChannelException) {
            // the channel is closed; the item is dropped
        }
    }

    /**
     * Kind 0 lets ClosedSendChannelException reach the flow; any other kind drops the item
     * instead.
     */
    override suspend fun emit(value: ChannelItem) {
        when (kind) {
            0 -> owner.handler.transform(value)
            else -> sendIgnoringClosed(value)
        }
    }
}
