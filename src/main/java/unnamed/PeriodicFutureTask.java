package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A periodic task as a future: it never completes normally, it fails with the first throwable a
 * run throws, and cancelling it is what the scheduled future's cancel reports.
 */
public final class PeriodicFutureTask extends AbstractFuture implements Runnable {
    public final Runnable delegate;

    public PeriodicFutureTask(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } catch (Throwable t) {
            setException(t);
            throw t;
        }
    }
}
