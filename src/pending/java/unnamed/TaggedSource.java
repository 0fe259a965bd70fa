package unnamed;

/**
 * A page as FlowDispatcher kind 0 passes it on, unchanged, to an IndexedFlowBridge.
 */
public interface TaggedSource {
}
