/*
 * Queues tasks and hands them to the wrapped executor one at a time. Each task is wrapped so that,
 * once it ends, scheduleNext submits the next one. The deque and active are guarded by the deque's
 * monitor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one after another, in order, on the executor it wraps.
 */
public final class SerialTaskExecutor implements androidx.work.impl.utils.taskexecutor.SerialExecutor, SerialRunner {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    private Runnable active;

    public SerialTaskExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (tasks) {
            // The finally passes control on even when a task throws, so the chain does not stop at
            // a failed task.
            tasks.add(() -> {
                try {
                    command.run();
                } finally {
                    scheduleNext();
                }
            });
            // Only a call made while nothing runs starts a chain; otherwise the running task's
            // finally reaches this one in turn.
            if (active == null) {
                scheduleNext();
            }
        }
    }

    private void scheduleNext() {
        synchronized (tasks) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }

    /** Whether a task is queued or running. */
    @Override
    public boolean hasPendingTasks() {
        synchronized (tasks) {
            return !tasks.isEmpty() || active != null;
        }
    }
}
