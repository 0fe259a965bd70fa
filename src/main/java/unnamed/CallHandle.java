package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An HTTP call in flight: whether it was cancelled, and the pooled connection it uses.
 */
public final class CallHandle {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    /** Where the call was made, told when its connection is found leaked. */
    public final Object origin;
    public PooledConnection connection;

    public CallHandle(Object origin) {
        this.origin = origin;
    }

    /** Uses connection, which keeps a weak reference to this call until it is released. */
    public void attach(PooledConnection connection) {
        this.connection = connection;
        connection.activeCalls.add(new CallReference(this, origin));
    }
}
