package unnamed

/**
 * Hands on indexed values: FlowDispatcher kind 0 gives each collected page first to the shared
 * event flow, then to the indexed sink; emitIndexed tags a value with its index for the sink.
 */
class IndexedFlowBridge(
    /** A MutableSharedFlow that subscribers watch. */
    val sharedEvents: Any?,
    /** The IndexedSink that takes each value after the shared flow. */
    val indexedSink: Any?,
) {
    suspend fun emitIndexed(index: Int, value: Any?) {
        (indexedSink as IndexedSink).accept(IndexedValue(index, value))
    }
}
