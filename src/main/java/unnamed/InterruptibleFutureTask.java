package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A task run once on an executor for a future: run() calls call() unless the future is already
 * done, then hands the value to setValue or the failure to setException. The reference holds the
 * running thread, so that interrupt() can stop it.
 */
public abstract class InterruptibleFutureTask extends AtomicReference implements Runnable, TaskBase {
    private static final Object INTERRUPTING = new Object();

    public abstract Object call();

    /** The task, as the future's pending description shows it. */
    public abstract String describe();

    public abstract void setException(Throwable throwable);

    public abstract void setValue(Object value);

    public abstract boolean isDone();

    @Override
    public final void run() {
        Thread currentThread = Thread.currentThread();
        // A task that another thread has started (or that was interrupted first) runs no more.
        if (!compareAndSet(null, currentThread)) {
            return;
        }
        boolean run = !isDone();
        Object result = null;
        Throwable error = null;
        try {
            if (run) {
                result = call();
            }
        } catch (Throwable t) {
            error = t;
        } finally {
            // The done marker replaces the thread, so a later interrupt() finds nothing to stop.
            if (!compareAndSet(currentThread, this)) {
                while (get() == INTERRUPTING) {
                    Thread.yield();
                }
                Thread.interrupted();
            }
            if (run) {
                if (error == null) {
                    setValue(result);
                } else {
                    setException(error);
                }
            }
        }
    }

    /**
     * Interrupts the thread running the task, if it is running now.
     */
    @Override
    public final void interrupt() {
        Object runner = get();
        if (runner instanceof Thread && compareAndSet(runner, INTERRUPTING)) {
            ((Thread) runner).interrupt();
            set(this);
        }
    }
}
