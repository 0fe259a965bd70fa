/*
 * Hands out queues that run Task2 instances on the shared executor, each run scheduled again after
 * the delay its runOnce returns until that is -1; cancelAll on one queue stops only what that
 * queue scheduled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the HTTP client's background tasks on an executor; each queue cancels its own.
 */
public final class TaskScheduler {
    public final ScheduledExecutorService executor;

    public TaskScheduler(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    public CleanupQueue newQueue() {
        return new Queue();
    }

    /** Tasks run again after the delay their runOnce returns, until it returns -1. */
    public final class Queue implements CleanupQueue {
        private final List<Future> futures = new ArrayList<>();
        /**
         * cancelAll raises this; a run scheduled under an older value does not reschedule its
         * task.
         */
        private int generation;

        public synchronized void schedule(Task2 task, long delayNanos) {
            task.queue = this;
            final int scheduledGeneration = generation;
            futures.add(executor.schedule(() -> {
                long next = task.runOnce();
                synchronized (Queue.this) {
                    if (next != -1L && generation == scheduledGeneration) {
                        schedule(task, next);
                    }
                }
            }, delayNanos, TimeUnit.NANOSECONDS));
        }

        @Override
        public synchronized void cancelAll() {
            for (Future future : futures) {
                // false lets a run in progress finish; the generation check then keeps it from
                // scheduling again.
                future.cancel(false);
            }
            futures.clear();
            generation++;
        }
    }
}
