/*
 * Scheduled executor that wraps every task in a local future object, hands that wrapper to the
 * delegate scheduler, and returns a DelegatingScheduledFuture that pairs the wrapper with the
 * delegate's ScheduledFuture. One-shot Runnables and Callables become FutureBuilder tasks, and
 * fixed-rate and fixed-delay Runnables become PeriodicFutureTask tasks. Calls that don't schedule
 * go through the ExecutorServiceDecorator superclass, which is built on the same delegate.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledExecutor extends ExecutorServiceDecorator implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public DelegatingScheduledExecutor(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    public void close() {
        ExecutorUtils.shutdownAndAwait2(this);
    }

    @Override
    public ScheduledFuture schedule(Runnable block, long time, TimeUnit unit) {
        // Executors.callable adapts the Runnable, so the wrapper's result is null after it runs.
        FutureBuilder task = new FutureBuilder(Executors.callable(block, null));
        ScheduledFuture future = this.delegate.schedule(task, time, unit);
        return new DelegatingScheduledFuture(task, future);
    }

    @Override
    public ScheduledFuture scheduleAtFixedRate(Runnable block, long initialDelay, long period, TimeUnit unit) {
        // Periodic tasks never complete normally, so they get a PeriodicFutureTask rather than
        // a FutureBuilder.
        PeriodicFutureTask task = new PeriodicFutureTask(block);
        ScheduledFuture future = this.delegate.scheduleAtFixedRate(task, initialDelay, period, unit);
        return new DelegatingScheduledFuture(task, future);
    }

    @Override
    public ScheduledFuture scheduleWithFixedDelay(Runnable block, long initialDelay, long delay, TimeUnit unit) {
        // Wrapped the same way as the fixed-rate form; only the delegate call differs, so the
        // delegate reruns the same wrapper after each delay.
        PeriodicFutureTask task = new PeriodicFutureTask(block);
        ScheduledFuture future = this.delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit);
        return new DelegatingScheduledFuture(task, future);
    }

    @Override
    public ScheduledFuture schedule(Callable callable, long time, TimeUnit unit) {
        FutureBuilder task = new FutureBuilder(callable);
        ScheduledFuture future = this.delegate.schedule(task, time, unit);
        return new DelegatingScheduledFuture(task, future);
    }
}
