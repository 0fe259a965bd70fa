package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs tasks one at a time, in order, on its own thread.
 */
public final class TaskQueue {
    /** Guards the queue's state for callers that check it. */
    public final Object lock = new Object();
    private volatile Thread thread;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread created = new Thread(runnable, "TaskQueue");
        created.setDaemon(true);
        thread = created;
        return created;
    });

    /** Queues task. */
    public Future enqueue(Runnable task) {
        return executor.submit(task);
    }

    /** Fails unless called on the queue's thread. */
    public void verifyIsCurrentThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Must be called on the task queue's thread, not " + Thread.currentThread().getName());
        }
    }
}
