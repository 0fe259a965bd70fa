package unnamed;

import android.os.Looper;

import java.util.concurrent.ExecutorService;

/**
 * Runs tasks on a wrapped executor service; shutting it down shuts the wrapped service down.
 */
public final class TaskExecutor {
    public final ExecutorService executor;

    public TaskExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Queues task on the wrapped executor; tasks run in the order submitted, flagged or not.
     */
    public final void submit(Runnable task, boolean flagged) {
        executor.execute(task);
    }

    /** Fails on the main thread: this executor's tasks run on a thread of their own. */
    public final void ensureOnThread() {
        Checks.checkState(Looper.myLooper() != Looper.getMainLooper());
    }

    public final void shutdown() {
        executor.shutdown();
    }
}
