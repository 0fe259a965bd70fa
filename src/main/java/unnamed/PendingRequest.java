package unnamed;

/**
 * A request waiting in a queue: its key, the kind of load it asks for, the stage that serves it,
 * the last state and event reported for it, and whether it was cancelled.
 */
public final class PendingRequest {
    public final RequestQueue queue;
    public final Object key;
    public final StateSlot loadType;
    public io.grpc.LoadBalancer stage;
    public Object state;
    public SubchannelPicker event;
    public boolean cancelled;

    public PendingRequest(RequestQueue queue, Object key, StateSlot loadType) {
        this.queue = queue;
        this.key = key;
        this.loadType = loadType;
    }
}
