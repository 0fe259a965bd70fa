/*
 * Tracks an optional timeout, stored in nanoseconds, and an optional deadline on the
 * System.nanoTime clock. Setters return this so calls can be chained. throwIfReached turns an
 * interrupted thread or a passed deadline into an InterruptedIOException.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {
    public long timeoutNanos;
    public static final MillisTimeSource NONE = new MillisTimeSource();
    public boolean hasDeadline;
    public long deadlineNanoTime;

    public Timeout clearDeadline() {
        hasDeadline = false;
        return this;
    }

    public Timeout clearTimeout() {
        timeoutNanos = 0;
        return this;
    }

    public Timeout() {
    }

    public long deadlineNanoTime() {
        // Without a deadline this logs a warning and returns 0 instead of throwing, so callers
        // check isDeadlineSet first.
        if (!hasDeadline) {
            Logger2.warn("No deadline");
            return 0;
        }
        return deadlineNanoTime;
    }

    public Timeout deadline(long deadlineNanoTime) {
        hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    public boolean isDeadlineSet() {
        return hasDeadline;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        } else {
            // The difference is compared with 0, rather than the two values with each other, so
            // the check holds when nanoTime wraps.
            if (hasDeadline && (deadlineNanoTime - System.nanoTime()) <= 0) {
                throw new InterruptedIOException("deadline reached");
            }
        }
    }

    /** Sets the timeout in milliseconds. */
    public Timeout timeout(long timeout) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // A negative value logs an error and returns null, leaving the old timeout in place; e.g.
        // 250 ms stores 250000000 ns.
        if (timeout < 0) {
            Logger2.error(LogMessageBuilder.concatLong(timeout, "timeout < 0: "));
            return null;
        }
        this.timeoutNanos = unit.toNanos(timeout);
        return this;
    }
}
