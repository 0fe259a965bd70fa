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
    /** Where it connects to. */
    public TargetAddress address;
    /** Whether it carries several exchanges at once (HTTP/2). */
    public boolean multiplexed;

    public PooledConnection(Socket socket) {
        this.socket = socket;
    }

    /**
     * Whether a call to target may use this connection: it still takes exchanges, is free or
     * multiplexed, and goes to target.
     */
    public boolean isEligible(TargetAddress target, List routes) {
        if (noNewExchanges || (!multiplexed && !activeCalls.isEmpty())) {
            return false;
        }
        return target.equals(address);
    }
}
