/*
 * Wraps a connection's source so reads go through it, exposing a forwarding timeout that points at
 * the source's own timeout. An IOException during a read marks the pooled connection to take no
 * new exchanges and runs finishClose, then the same exception object is rethrown. finishClose
 * detaches the forwarding timeout so later timeout calls no longer reach the source.
 */
package unnamed;

import java.io.IOException;

import okio.ForwardingTimeout;
import okio.Timeout;

public abstract class SourceWrapper implements ByteSource2 {

    public boolean closed;
    public final SourceConnection connection;
    public final ForwardingTimeout timeoutState;

    public SourceWrapper(SourceConnection connection) {
        super();
        this.connection = connection;
        // Wrapping the source's timeout lets finishClose later swap the delegate to Timeout.NONE
        // without touching the source.
        this.timeoutState = new ForwardingTimeout(((RealSource)connection.source).timeout());
    }

    @Override
    public final Timeout timeout() {
        return this.timeoutState;
    }

    // State 5 moves to 6 after detaching the delegate timeout; 6 is left alone, any other state is reported
    public final void finishClose() {
        SourceConnection conn = this.connection;
        int state = conn.state;
        if(state == 6) {
            return;
        }

        if(state == 5) {
            ForwardingTimeout timeout = this.timeoutState;
            Timeout delegate = timeout.delegate();
            // The old delegate is detached first, then its deadline and timeout are cleared, so
            // the underlying source keeps neither.
            timeout.setDelegate(Timeout.NONE);
            delegate.clearDeadline();
            delegate.clearTimeout();
            conn.state = 6;
            return;
        }

        StateErrors.unexpectedState(conn.state, "state: ");
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            return ((RealSource)this.connection.source).read(sink, byteCount);
        }
        catch(Exception e) {
            // Only an IOException changes connection state; any other exception is rethrown with
            // the state untouched.
            if(e instanceof IOException) {
                ((PooledConnection)this.connection.connection).noNewExchanges = true;
                finishClose();
            }
            // Rethrows the original exception, checked or not, even though read declares no
            // IOException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
