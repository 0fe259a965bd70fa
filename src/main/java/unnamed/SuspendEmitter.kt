package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.SendChannel

/**
 * Forwards each collected value together with [pageSize]; [variant] selects the target:
 * 0 sends an [IndexedValue] to a [SendChannel] and yields, 1 hands the value to an
 * [IndexedFlowBridge] and yields, anything else emits a [QPending] downstream.
 */
class SuspendEmitter(
    private val pageSize: Int,
    private val variant: Int,
    private val delegate: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val sink = delegate as SendChannel<IndexedValue<Any?>>
                // Each value is tagged with pageSize before it goes to the queue.
                val item = IndexedValue(pageSize, value)
                sink.send(item)
                // Yields after every hand-off, so other coroutines can run between values.
                yield()
            }
            1 -> {
                val bridge = delegate as IndexedFlowBridge
                bridge.emitIndexed(pageSize, value)
                // The bridge receives pageSize with the value, and the coroutine then yields like
                // the queue path.
                yield()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val collector = delegate as FlowCollector<Any?>
                val snapshot = value as ItemSnapshot
                // The value must be an ItemSnapshot; anything else throws before the downstream
                // sees it.
                val pending = QPending(pageSize, snapshot)
                collector.emit(pending)
            }
        }
    }
}
