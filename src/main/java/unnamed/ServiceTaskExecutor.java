package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The radio service's single background thread for preference writes and other slow work. Once
 * stopped, new tasks are dropped.
 */
public final class ServiceTaskExecutor {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AtomicBoolean stopped = new AtomicBoolean(false);

    public final void execute(Runnable task) {
        if (task == null || this.stopped.get()) {
            return;
        }
        try {
            this.executor.execute(task);
        } catch (java.util.concurrent.RejectedExecutionException e) {
            // Shut down between the check and the call: the task is dropped like after stop.
        }
    }
}
