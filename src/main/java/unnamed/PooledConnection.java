package unnamed;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A connection kept in the pool: its socket, the calls using it, since when it has been idle, and
 * whether it may take no new exchanges.
 */
public final class PooledConnection {
    public final Socket socket;
    public final List activeCalls = new ArrayList();
    public long idleSinceNanos = Long.MAX_VALUE;
    public boolean noNewExchanges;

    public PooledConnection(Socket socket) {
        this.socket = socket;
    }
}
