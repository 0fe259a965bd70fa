package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks one at a time on its own daemon thread, each after its delay; a task whose runOnce
 * returns a delay of 0 or more runs again after that delay.
 */
public final class TaskScheduleQueue {
    public final String name;
    private final ScheduledThreadPoolExecutor executor;

    public TaskScheduleQueue(String name) {
        this.name = name;
        this.executor = new ScheduledThreadPoolExecutor(1, runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Schedules task to run in delayNanos; nothing runs once the queue is shut down.
     */
    public void schedule(Task2 task, long delayNanos) {
        if (executor.isShutdown()) {
            return;
        }
        task.queue = this;
        task.nextExecuteNanoTime = System.nanoTime() + delayNanos;
        executor.schedule(() -> {
            long next = task.runOnce();
            if (next >= 0) {
                schedule(task, next);
            }
        }, delayNanos, TimeUnit.NANOSECONDS);
    }

    /**
     * Drops the tasks not yet run and lets the thread end.
     */
    public void shutdown() {
        executor.shutdownNow();
    }
}
