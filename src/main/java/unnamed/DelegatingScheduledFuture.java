/*
 * Pairs a listenable task with the ScheduledFuture the scheduler returned for it. Value, listeners
 * and completion forward to the task, while delay and ordering come from the scheduled future, so
 * the object can be ordered among other Delayed values.
 */
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Result of a scheduled task: its value comes from task, its delay from the scheduler's future.
 * Cancelling it cancels both.
 */
public final class DelegatingScheduledFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture implements ScheduledFuture {
    public final ScheduledFuture scheduled;

    public DelegatingScheduledFuture(ListenableFuture task, ScheduledFuture scheduled) {
        super(task);
        this.scheduled = scheduled;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The scheduled future is cancelled only when the task's own cancel succeeds; a task that
        // is already done or cancelled leaves it untouched.
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        if (cancelled) {
            scheduled.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return scheduled.getDelay(unit);
    }

    @Override
    public int compareTo(Object other) {
        // Ordering follows the scheduled future's delay; an argument that is not a Delayed throws
        // ClassCastException on the cast.
        return scheduled.compareTo((Delayed) other);
    }
}
