package unnamed;

/**
 * A handle to a completion node attached to a job; tryComplete detaches the node again.
 */
public interface JobHandleMarker {
    /** Detaches the node from its job; a node already removed is left as it is. */
    void tryComplete();
}
