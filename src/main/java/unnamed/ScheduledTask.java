package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Runs one job chosen by kind. The payload must match that kind (0: FramedConnection, 1: ConnectionPool, any other:
 * ZeroArgAction), or the cast throws ClassCastException.
 */
public final class ScheduledTask extends Task2 {
    public final int kind;
    public final Object payload;

    public ScheduledTask(String name, Object payload, int kind) {
        super(name, true);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final long runOnce() {
        switch (this.kind) {
            case 0: {
                FramedConnection connection = (FramedConnection) this.payload;
                try {
                    // the callee can throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    // A failed write is reported through connection.close rather than thrown, so the
                    // task still returns -1.
                    connection.writer.ping(false, 2, 0);
                } catch (IOException e) {
                    connection.close(2, 2, e);
                }
                return -1L;
            }
            case 1: {
                ConnectionPool pool = (ConnectionPool) this.payload;
                // now is read once and reused in the recheck below, so a changed idleSinceNanos
                // shows up as a mismatch.
                long now = System.nanoTime();
                int idleCount = 0;
                int inUseCount = 0;
                // Starting at Long.MIN_VALUE lets the first idle connection always become the
                // longest idle one.
                long longestIdleDurationNs = Long.MIN_VALUE;
                PooledConnection longestIdleConnection = null;
                for (PooledConnection connection : (ConcurrentLinkedQueue<PooledConnection>) (ConcurrentLinkedQueue) pool.connections) {
                    synchronized (connection) {
                        // A positive result from pool.pruneAndGetAllocationCount counts the connection as in use; it is
                        // then never a candidate for closing.
                        if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                            inUseCount++;
                        } else {
                            idleCount++;
                            long idleDurationNs = now - connection.idleSinceNanos;
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleConnection = connection;
                                longestIdleDurationNs = idleDurationNs;
                            }
                        }
                    }
                }
                long keepAliveDurationNs = pool.idleAtNanos;
                long delay = -1L;
                // Nothing is evicted while the longest idle time is under keepAlive and at most 5
                // connections are idle. Example: keepAlive 300 s, longest idle 120 s, 3 idle gives
                // a delay of 180 s.
                if (longestIdleDurationNs < keepAliveDurationNs && idleCount <= 5) {
                    if (idleCount > 0) {
                        delay = keepAliveDurationNs - longestIdleDurationNs;
                    } else if (inUseCount > 0) {
                        delay = keepAliveDurationNs;
                    }
                } else {
                    synchronized (longestIdleConnection) {
                        // The delay is 0 here whether or not a connection ends up closed.
                        delay = 0L;
                        if (!longestIdleConnection.activeCalls.isEmpty()) {
                            return delay;
                        }
                        // another thread used the connection since it was measured
                        if (longestIdleConnection.idleSinceNanos + longestIdleDurationNs != now) {
                            return delay;
                        }
                        // Marked and removed under the connection's lock, so no new exchange can
                        // start on it once it leaves the queue.
                        longestIdleConnection.noNewExchanges = true;
                        ((ConcurrentLinkedQueue) pool.connections).remove(longestIdleConnection);
                    }
                    // The socket is closed after the lock is released.
                    Socket socket = longestIdleConnection.socket;
                    okhttp3.internal.Util.closeQuietly(socket);
                    // Once the pool is empty, pending cleanup work in the pool's queue is cancelled.
                    if (((ConcurrentLinkedQueue) pool.connections).isEmpty()) {
                        ((CleanupQueue) pool.address).cancelAll();
                    }
                }
                return delay;
            }
            default:
                ((ZeroArgAction) this.payload).invoke();
                return -1L;
        }
    }

    /**
     * Always builds a pool cleanup task (kind 1).
     */
    public ScheduledTask(ConnectionPool pool, String name) {
        super(name, true);
        this.kind = 1;
        this.payload = pool;
    }
}
