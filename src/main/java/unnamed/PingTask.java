/*
 * Handles a stream timeout: it calls closeLater(9) on the owning stream, then, under the
 * connection's lock, schedules a ping on the writer queue only if every ping sent so far has had
 * its pong, bumping pingsSent and setting a pong deadline.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingTask
extends WatchdogTimeout {
    public final FramedStream owner;

    public PingTask(FramedStream owner) {
        this.owner = owner;
    }

    @Override
    public final void timedOut() {
        this.owner.closeLater(9);
        FramedConnection http2Connection = this.owner.connection;
        synchronized (http2Connection) {
            // A ping is already waiting for its pong.
            if (http2Connection.pongsReceived < http2Connection.pingsSent) {
                return;
            }
            http2Connection.pingsSent = 1L + http2Connection.pingsSent;
            // The deadline is one second ahead: 1,000,000,000 ns added to System.nanoTime().
            http2Connection.pongDeadlineNs = System.nanoTime() + 1000000000L;
        }
        http2Connection.writerQueue.schedule(new ScheduledTask(StringConcat.concat(new StringBuilder(), http2Connection.connectionName, " ping"), http2Connection, 0), 0L);
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        if (this.exit()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
