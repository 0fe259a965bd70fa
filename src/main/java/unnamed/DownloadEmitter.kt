package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * The collector of one of several flows combined into one channel (SourceSwitchWork.collectFlow):
 * each value goes to [channel] tagged with the flow's [index], so the receiver knows which flow
 * sent it.
 */
class DownloadEmitter(
    private val index: Int,
    private val kind: Int,
    private val channel: SendChannel<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                channel.send(IndexedValue(index, value))
                // Lets the other flows' collectors run between two values of this one.
                yield()
            }
            // No code of the program builds another kind.
            else -> throw UnsupportedOperationException("DownloadEmitter.emit kind $kind: not in the first commit")
        }
    }
}
