package unnamed;

/**
 * What FlowDispatcher kind 0 hands each collected page to: first the shared event flow, then the
 * indexed sink.
 */
public final class IndexedFlowBridge {
    /** A MutableSharedFlow that subscribers watch. */
    public final Object sharedEvents;
    /** The IndexedSink that takes each page after the shared flow. */
    public final Object indexedSink;

    public IndexedFlowBridge(Object sharedEvents, Object indexedSink) {
        this.sharedEvents = sharedEvents;
        this.indexedSink = indexedSink;
    }
}
