/*
 * A future that stores its outcome in one volatile field. set, setException and cancel each try a
 * compare-and-set on that field, and only the call that wins goes on to call complete. complete
 * wakes the threads blocked in get, runs afterDone, then hands the drained listener list to the
 * listeners' executors. get and the timed get block on the monitor until isDone, then turn the
 * stored value into a result or a thrown exception. getFutureValue converts another future's
 * outcome into this same stored form.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed from outside. value is null while pending; then NULL_VALUE for a null
 * result, the result, a FailureValue, or an Outcome for a cancellation. While the future waits on
 * another future, value holds the FutureCompletionRunnable that will copy that future's result.
 * Listeners run once, when the future completes; waiters block on the future's monitor.
 */
public abstract class BaseFuture implements ListenableFuture {
    /** Stands for a null result. */
    public static final Object NULL_VALUE = new Object();

    /** Whether a cancellation records where cancel was called. */
    public static final boolean generateCancellationCauses =
            Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");

    /** Swaps value atomically. */
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    /**
     * Written only through ATOMIC_HELPER under the monitor. Reads such as isDone and toString use
     * the volatile field without locking.
     */
    public volatile Object value;

    /** Runnable and executor pairs waiting for completion; null once completed. */
    private ArrayList<Object[]> listeners = new ArrayList<>();

    /** Compare-and-set of a future's value, under the future's monitor. */
    public static final class AtomicHelper {
        /**
         * The comparison is by reference, so expecting null succeeds only while the future is
         * still pending. It runs under the same monitor that waiters use.
         */
        public boolean casValue(BaseFuture future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }

    /** Wakes the waiters and runs the listeners of a future that has just completed. */
    public static void complete(BaseFuture future) {
        ArrayList<Object[]> toRun;
        // Listeners are detached under the lock. Once the field is null, addListener runs a new
        // listener at once instead of queueing it on a list that will never be drained again.
        synchronized (future) {
            future.notifyAll();
            toRun = future.listeners;
            future.listeners = null;
        }
        future.afterDone();
        // The detached listeners run outside the lock, so an executor that runs code inline does
        // not hold this future's monitor.
        if (toRun != null) {
            for (Object[] listener : toRun) {
                executeListener((Runnable) listener[0], (Executor) listener[1]);
            }
        }
    }

    /** The value that records the outcome of a finished future, in the form value holds. */
    public static Object getFutureValue(ListenableFuture future) {
        if (future instanceof BaseFuture) {
            Object done = ((BaseFuture) future).value;
            if (done instanceof Outcome) {
                Outcome outcome = (Outcome) done;
                // A copied cancellation keeps its cause but drops the interrupt flag. For example,
                // Outcome(true, e) is copied as Outcome(false, e).
                return outcome.flag ? new Outcome(false, outcome.cause) : done;
            }
            return done;
        }
        boolean wasCancelled = future.isCancelled();
        // Without generated causes, a cancelled foreign future maps to the shared disabledState
        // without calling get at all.
        if (!generateCancellationCauses && wasCancelled) {
            return Outcome.disabledState;
        }
        try {
            Object result = getUninterruptibly(future);
            return result == null ? NULL_VALUE : result;
        } catch (ExecutionException e) {
            return new FailureValue(e.getCause());
        } catch (CancellationException e) {
            return new Outcome(false, e);
        } catch (Throwable t) {
            return new FailureValue(t);
        }
    }

    private static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            // Keeps retrying get through interrupts, then restores the thread's interrupt status
            // in finally.
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void executeListener(Runnable runnable, Executor executor) {
        try {
            // An executor that rejects the runnable is logged, not rethrown, so the remaining
            // listeners in complete still run.
            executor.execute(runnable);
        } catch (RuntimeException e) {
            java.util.logging.Logger.getLogger(BaseFuture.class.getName()).log(java.util.logging.Level.SEVERE,
                    "RuntimeException while executing runnable " + runnable + " with executor " + executor, e);
        }
    }

    /** Called once after the future completed, before its listeners run. */
    protected void afterDone() {
    }

    /** Describes the pending future in toString; null for nothing. */
    public String pendingToString() {
        return null;
    }

    public boolean set(Object newValue) {
        // A null result is stored as NULL_VALUE so that null keeps meaning "pending". The swap
        // expects null, so set fails after a cancel, a failure, or while value holds a
        // FutureCompletionRunnable.
        if (ATOMIC_HELPER.casValue(this, null, newValue == null ? NULL_VALUE : newValue)) {
            complete(this);
            return true;
        }
        return false;
    }

    public boolean setException(Throwable throwable) {
        if (ATOMIC_HELPER.casValue(this, null, new FailureValue(throwable))) {
            complete(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean isDone() {
        Object current = value;
        // A FutureCompletionRunnable in value counts as not done, so get keeps waiting until the
        // other future's result is copied in.
        return current != null && !(current instanceof FutureCompletionRunnable);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Outcome;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object current = value;
        // Cancelling is allowed while pending or while waiting on another future. Any finished
        // value makes cancel return false.
        if (current != null && !(current instanceof FutureCompletionRunnable)) {
            return false;
        }
        // With causes disabled, cancel(true) stores the shared enabledState and cancel(false)
        // stores disabledState, so no exception is allocated.
        Outcome outcome = generateCancellationCauses
                ? new Outcome(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."))
                : (mayInterruptIfRunning ? Outcome.enabledState : Outcome.disabledState);
        // The swap expects the value read above. A set that lands in between makes this fail, and
        // cancel returns false.
        if (!ATOMIC_HELPER.casValue(this, current, outcome)) {
            return false;
        }
        complete(this);
        // The future being waited on is cancelled only after this one has completed, and it
        // receives the same interrupt flag.
        if (current instanceof FutureCompletionRunnable) {
            ((FutureCompletionRunnable) current).source.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // getClass() forces a NullPointerException for a null listener or executor before anything
        // is queued.
        listener.getClass();
        executor.getClass();
        synchronized (this) {
            if (listeners != null) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        executeListener(listener, executor);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            // The loop guards against spurious wakeups. complete's notifyAll is what ends the
            // wait.
            while (!isDone()) {
                wait();
            }
        }
        return getDoneValue(value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once and the remaining time is recomputed after each wakeup. For
        // example, with a 2 s timeout and a wakeup after 0.5 s, the next wait is about 1.5 s.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long remaining = deadline - System.nanoTime();
                if (remaining <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase() + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, remaining);
            }
        }
        return getDoneValue(value);
    }

    private static Object getDoneValue(Object done) throws ExecutionException {
        if (done instanceof Outcome) {
            // A new exception is built on each call, carrying the stored cause.
            CancellationException exception = new CancellationException("Task was cancelled.");
            exception.initCause(((Outcome) done).cause);
            throw exception;
        }
        if (done instanceof FailureValue) {
            throw new ExecutionException(((FailureValue) done).exception);
        }
        return done == NULL_VALUE ? null : done;
    }

    @Override
    public String toString() {
        Object current = value;
        String state;
        if (current instanceof Outcome) {
            state = "CANCELLED";
        } else if (current instanceof FailureValue) {
            state = "FAILURE, cause=[" + ((FailureValue) current).exception + "]";
        } else if (current != null && !(current instanceof FutureCompletionRunnable)) {
            state = "SUCCESS, result=[" + (current == NULL_VALUE ? null : current) + "]";
        } else {
            // A future still waiting on another one is also reported as PENDING here.
            String pending = pendingToString();
            state = pending == null ? "PENDING" : "PENDING, info=[" + pending + "]";
        }
        return super.toString() + "[status=" + state + "]";
    }
}
