/*
 * Pairs a thread factory with a runnable for a queue that has one worker. newThread stores the
 * real task, releases the latch and returns the queue's existing worker thread instead of creating
 * one. run blocks on that latch, then runs the stored task, so the worker never starts before the
 * task is set.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;

public final class LatchedThreadRunner implements Runnable, ThreadFactory {
    public Runnable runnable;
    public final FirestoreExecutor queue;
    public final CountDownLatch threadReady;

    public LatchedThreadRunner(FirestoreExecutor firestoreExecutor) {
        this.queue = firestoreExecutor;
        this.threadReady = new CountDownLatch(1);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // A second call fails this check, so the factory serves one thread only.
        MutationFactory.checkState(this.runnable == null, "Only one thread may be created in an AsyncQueue.");
        this.runnable = runnable;
        this.threadReady.countDown();
        return this.queue.workerThread;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.threadReady.await();
        } catch (InterruptedException unused) {
            // An interrupt restores the flag, and the task still runs.
            Thread.currentThread().interrupt();
        }
        this.runnable.run();
    }
}
