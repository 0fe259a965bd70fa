/*
 * Forwards each of the four scheduling calls, with its arguments untouched, to the wrapped service
 * and returns that service's future. Every other executor method is inherited from
 * DecoratedExecutor, which is given the same service.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * DecoratedExecutor over a ScheduledExecutorService: delayed and periodic work is scheduled on the
 * wrapped service.
 */
public final class ScheduledDecoratedExecutor extends DecoratedExecutor implements ScheduledExecutorService {
    public final ScheduledExecutorService scheduler;

    /**
     * The service is also kept here as a ScheduledExecutorService so the schedule methods below
     * can reach it.
     */
    public ScheduledDecoratedExecutor(ScheduledExecutorService scheduler) {
        super(scheduler);
        this.scheduler = scheduler;
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // The command is passed as given, not decorated, so cancelling the returned future cancels
        // the wrapped service's own task.
        return scheduler.schedule(command, delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return scheduler.schedule(callable, delay, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        // Fixed rate spaces runs by their start times, while fixed delay counts from the end of
        // each run. Both stop repeating once a run throws.
        return scheduler.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return scheduler.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }
}
