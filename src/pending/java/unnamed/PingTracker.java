/*
 * Records a single outcome, either an elapsed time or a StatusException, and hands it to
 * registered callbacks. Callbacks added through addCallback are kept in insertion order until
 * succeed or fail closes the tracker; whichever of those runs first sets the outcome, and the
 * other then returns without effect. After closing, a new callback is run at once with the stored
 * outcome. Callbacks are dispatched outside the lock, and an executor that throws is logged at
 * SEVERE without stopping the rest.
 */
package unnamed;

import io.grpc.StatusException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PingTracker {
    public static final Logger LOGGER = Logger.getLogger(PingTracker.class.getName());
    public final long timeoutNanos;
    public final Stopwatch ticker;
    /**
     * Keyed by callback, so adding the same callback twice keeps a single entry. The map is set to
     * null once the tracker closes.
     */
    public LinkedHashMap callbacks = new LinkedHashMap();
    public boolean closed;
    public long pingNanos;
    public StatusException failure;

    public PingTracker(long timeoutNanos, Stopwatch ticker) {
        this.timeoutNanos = timeoutNanos;
        this.ticker = ticker;
    }

    public final void addCallback(ConnectionManager2 callback) {
        // Every callback is paired with DirectExecutor.INSTANCE.
        Executor executor = DirectExecutor.INSTANCE;
        KeepaliveRunnable pingRunnable;
        synchronized (this) {
            if (!this.closed) {
                this.callbacks.put(callback, executor);
                return;
            }
            // A non-null failure is reported as the outcome; otherwise the stored pingNanos is.
            StatusException statusException = this.failure;
            if (statusException != null) {
                pingRunnable = new KeepaliveRunnable(callback, statusException);
            } else {
                long j = this.pingNanos;
                pingRunnable = new KeepaliveRunnable(callback, j);
            }
        }
        try {
            executor.execute(pingRunnable);
        } catch (Throwable th2) {
            LOGGER.log(Level.SEVERE, "Failed to execute PingCallback", th2);
        }
    }

    public final void succeed() {
        long j;
        LinkedHashMap linkedHashMap;
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            // The elapsed time is read under the lock, at the moment of closing.
            this.pingNanos = this.ticker.elapsed();
            LinkedHashMap linkedHashMap2 = this.callbacks;
            // The map is detached under the lock and iterated after leaving it, so dispatch
            // happens without holding this monitor.
            this.callbacks = null;
            linkedHashMap = linkedHashMap2;
            j = this.pingNanos;
        }
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Executor executor = (Executor) entry.getValue();
            ConnectionManager2 connectionManager2 = (ConnectionManager2) entry.getKey();
            KeepaliveRunnable pingRunnable = new KeepaliveRunnable(connectionManager2, j);
            try {
                executor.execute(pingRunnable);
            } catch (Throwable th2) {
                LOGGER.log(Level.SEVERE, "Failed to execute PingCallback", th2);
            }
        }
    }

    public final void fail(StatusException statusException) {
        LinkedHashMap linkedHashMap;
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            this.failure = statusException;
            linkedHashMap = this.callbacks;
            this.callbacks = null;
        }
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            // Every callback receives the same StatusException.
            KeepaliveRunnable pingRunnable = new KeepaliveRunnable((ConnectionManager2) entry.getKey(), statusException);
            try {
                ((Executor) entry.getValue()).execute(pingRunnable);
            } catch (Throwable th) {
                LOGGER.log(Level.SEVERE, "Failed to execute PingCallback", th);
            }
        }
    }
}
