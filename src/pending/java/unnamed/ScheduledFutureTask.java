package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Ordering and delay come from the future scheduled in the constructor, so this task sorts like
 * that future.
 */
public final class ScheduledFutureTask extends AbstractCancellableFuture implements ScheduledFuture {
    public final ScheduledFuture future;

    public ScheduledFutureTask(FutureScheduler scheduler) {
        this.future = scheduler.schedule(new CompletableResult(21, this));
    }

    // Passes cancellation on to the scheduled task, interrupting it if requested.
    @Override
    public final void afterDone() {
        this.future.cancel(this.value instanceof Outcome && ((Outcome) this.value).flag);
    }

    @Override
    public final int compareTo(Object obj) {
        // obj must be a Delayed; the comparison is made against the wrapped future.
        return this.future.compareTo((Delayed) obj);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.future.getDelay(timeUnit);
    }
}
