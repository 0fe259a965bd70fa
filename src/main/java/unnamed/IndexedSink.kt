package unnamed

/** Takes the pages of an IndexedFlowBridge after its shared flow has emitted them. */
fun interface IndexedSink {
    suspend fun accept(item: TaggedSource)
}
