package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * Schedules a task and hands back its future.
 */
public interface FutureScheduler {
    ScheduledFuture schedule(CompletableResult result);
}
