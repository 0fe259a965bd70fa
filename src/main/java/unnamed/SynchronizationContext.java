package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs tasks one at a time, in the order given, on whichever thread submits while no other thread
 * is draining; code running inside can check that it is in this context.
 */
public final class SynchronizationContext implements Executor {
    private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicReference<Thread> drainingThread = new AtomicReference<>();
    private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    public SynchronizationContext(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.uncaughtExceptionHandler = uncaughtExceptionHandler;
    }

    /** Queues task and drains the queue unless another thread is already draining it. */
    @Override
    public void execute(Runnable task) {
        queue.add(task);
        drain();
    }

    public void drain() {
        do {
            if (!drainingThread.compareAndSet(null, Thread.currentThread())) {
                return;
            }
            try {
                Runnable runnable;
                while ((runnable = queue.poll()) != null) {
                    try {
                        runnable.run();
                    } catch (Throwable t) {
                        uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), t);
                    }
                }
            } finally {
                drainingThread.set(null);
            }
        } while (!queue.isEmpty());
    }

    /** Throws unless the current thread is draining this context. */
    public void assertInSyncContext() {
        if (Thread.currentThread() != drainingThread.get()) {
            throw new IllegalStateException("Not called from the SynchronizationContext");
        }
    }

    /** The same as assertInSyncContext. */
    public void checkThread() {
        assertInSyncContext();
    }
}
