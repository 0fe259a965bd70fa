/*
 * Keeps a process-wide linked list of pending timeouts under one static lock, headed by a sentinel
 * node and sorted by deadline. enter links this timeout into the list and starts a daemon watchdog
 * thread on first use. exit unlinks it, and its result tells whether something else already took
 * it off the list. Each enter must be matched by an exit before the next enter.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WatchdogTimeout extends Timeout {
    public static WatchdogTimeout head;
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition;
    /**
     * Sixty seconds, in milliseconds and in nanoseconds.
     */
    public static final long IDLE_TIMEOUT_MILLIS;
    public static final long IDLE_TIMEOUT_NANOS;
    public boolean inQueue;
    public WatchdogTimeout next;
    public long timeoutAt;

    static {
        condition = lock.newCondition();
        IDLE_TIMEOUT_MILLIS = 60000L;
        IDLE_TIMEOUT_NANOS = 60000000000L;
    }

    public final void enter() {
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;
        // With neither a timeout nor a deadline there is nothing to watch, so nothing is queued.
        if (timeoutNanos == 0L && !hasDeadline) {
            return;
        }
        lock.lock();
        try {
            if (this.inQueue) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.inQueue = true;
            // The first enter creates the sentinel head and the watchdog thread; as a daemon, the
            // thread does not keep the JVM alive.
            if (head == null) {
                head = new WatchdogTimeout();
                Thread watchdog = new WatchdogThread("Okio Watchdog");
                watchdog.setDaemon(true);
                watchdog.start();
            }
            long nanoTime = System.nanoTime();
            if (timeoutNanos != 0L && hasDeadline) {
                // The earlier of the timeout and the deadline wins: a 5 s timeout with a deadline
                // 3 s away gives timeoutAt = now + 3 s.
                this.timeoutAt = Math.min(timeoutNanos, deadlineNanoTime() - nanoTime) + nanoTime;
            } else if (timeoutNanos != 0L) {
                this.timeoutAt = timeoutNanos + nanoTime;
            } else {
                if (!hasDeadline) {
                    throw new AssertionError();
                }
                this.timeoutAt = deadlineNanoTime();
            }
            long remaining = this.timeoutAt - nanoTime;
            // Keep the queue sorted by time left until timeout.
            WatchdogTimeout previous = head;
            WatchdogTimeout following;
            while (true) {
                following = previous.next;
                // Compares time left rather than raw nanoTime values, which stays correct if
                // nanoTime wraps; ties go after existing nodes.
                if (following == null || remaining < following.timeoutAt - nanoTime) {
                    break;
                }
                previous = following;
            }
            this.next = following;
            previous.next = this;
            // A new front entry has the earliest deadline, so a thread waiting on the condition is
            // woken to recheck.
            if (previous == head) {
                condition.signal();
            }
        } finally {
            lock.unlock();
        }
    }

    public final boolean exit() {
        lock.lock();
        try {
            if (this.inQueue) {
                this.inQueue = false;
                for (WatchdogTimeout node = head; node != null; node = node.next) {
                    if (node.next == this) {
                        node.next = this.next;
                        this.next = null;
                        return false;
                    }
                }
                // Marked queued but no longer linked means another party removed it first, which
                // is reported as true.
                return true;
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    /**
     * The exception a timed-out operation throws: an InterruptedIOException "timeout" with the
     * given cause, if any.
     */
    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException exception = new InterruptedIOException("timeout");
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }

    public void timedOut() {
    }
}
