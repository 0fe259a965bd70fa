package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Times out the nodes of WatchdogTimeout's queue: it waits for the front node's time, unlinks it
 * and calls its timedOut outside the lock. After IDLE_TIMEOUT_MILLIS with an empty queue it clears
 * the head and ends; the next enter starts a new thread.
 */
public final class WatchdogThread extends Thread {

    public WatchdogThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            try {
                WatchdogTimeout timedOut;
                WatchdogTimeout.lock.lock();
                try {
                    timedOut = awaitTimeout();
                    if (timedOut == WatchdogTimeout.head) {
                        WatchdogTimeout.head = null;
                        return;
                    }
                } finally {
                    WatchdogTimeout.lock.unlock();
                }
                if (timedOut != null) {
                    timedOut.timedOut();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * With the lock held: the front node once its time has come, unlinked; null after a wait that
     * may have been cut short; the head itself when the queue stayed empty for the idle time.
     */
    private static WatchdogTimeout awaitTimeout() throws InterruptedException {
        WatchdogTimeout node = WatchdogTimeout.head.next;
        if (node == null) {
            long start = System.nanoTime();
            WatchdogTimeout.condition.await(WatchdogTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            return WatchdogTimeout.head.next == null && System.nanoTime() - start >= WatchdogTimeout.IDLE_TIMEOUT_NANOS
                    ? WatchdogTimeout.head : null;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        WatchdogTimeout.head.next = node.next;
        node.next = null;
        return node;
    }
}
