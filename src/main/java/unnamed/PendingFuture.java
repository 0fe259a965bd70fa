package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that is completed from outside, once: with a result, a failure or a cancellation.
 * Waiters block until then; listeners run on their executors once it is done, or at once when
 * added later.
 */
public class PendingFuture implements com.google.common.util.concurrent.ListenableFuture {
    /** Stands for a null result. */
    public static final Object NULL = new Object();

    /**
     * Null while pending; then the result (NULL for null), a FailedValue, or a CachedResult for a
     * cancellation.
     */
    public volatile Object value;

    /** Listeners waiting for completion, as runnable and executor pairs. */
    private ArrayList<Object[]> listeners = new ArrayList<>();

    /** A failed completion. */
    public static final class FailedValue {
        public final Throwable exception;

        FailedValue(Throwable exception) {
            exception.getClass();
            this.exception = exception;
        }
    }

    @Override
    public final boolean isDone() {
        return value != null;
    }

    @Override
    public final boolean isCancelled() {
        return value instanceof CachedResult;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return getDoneValue(value);
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long remaining = deadline - System.nanoTime();
                if (remaining <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase() + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, remaining);
            }
        }
        return getDoneValue(value);
    }

    private static Object getDoneValue(Object value) throws ExecutionException {
        if (value instanceof CachedResult) {
            CancellationException cancelled = new CancellationException("Task was cancelled.");
            cancelled.initCause(((CachedResult) value).error);
            throw cancelled;
        }
        if (value instanceof FailedValue) {
            throw new ExecutionException(((FailedValue) value).exception);
        }
        return value == NULL ? null : value;
    }

    /** Completes with result; false when already done. */
    public boolean setResult(Object result) {
        return complete(result == null ? NULL : result);
    }

    /** Completes with a failure; false when already done. */
    public boolean setException(Throwable throwable) {
        return complete(new FailedValue(throwable));
    }

    /** Cancels a pending future; mayInterruptIfRunning lets interruptTask run. */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (!complete(new CachedResult(mayInterruptIfRunning, new CancellationException("Future.cancel() was called.")))) {
            return false;
        }
        if (mayInterruptIfRunning) {
            interruptTask();
        }
        return true;
    }

    /** Run when a cancellation may interrupt the running task; nothing by default. */
    protected void interruptTask() {
    }

    /** Run once, just after the future is done and before the listeners. */
    protected void afterDone() {
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        listener.getClass();
        executor.getClass();
        synchronized (this) {
            if (value == null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        execute(listener, executor);
    }

    private boolean complete(Object newValue) {
        ArrayList<Object[]> toRun;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = newValue;
            toRun = listeners;
            listeners = null;
            notifyAll();
        }
        afterDone();
        for (Object[] pair : toRun) {
            execute((Runnable) pair[0], (Executor) pair[1]);
        }
        return true;
    }

    private static void execute(Runnable listener, Executor executor) {
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            java.util.logging.Logger.getLogger(PendingFuture.class.getName()).log(java.util.logging.Level.SEVERE,
                    "RuntimeException while executing runnable " + listener + " with executor " + executor, e);
        }
    }

    /** Extra words on a pending future's state for toString; null for none. */
    public String describePending() {
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(super.toString()).append("[status=");
        Object current = value;
        if (current == null) {
            builder.append("PENDING");
            String pending = describePending();
            if (pending != null && !pending.isEmpty()) {
                builder.append(", info=[").append(pending).append("]");
            }
        } else if (current instanceof CachedResult) {
            builder.append("CANCELLED");
        } else if (current instanceof FailedValue) {
            builder.append("FAILURE, cause=[").append(((FailedValue) current).exception).append("]");
        } else {
            builder.append("SUCCESS, result=[").append(current == NULL ? null : current).append("]");
        }
        return builder.append("]").toString();
    }
}
