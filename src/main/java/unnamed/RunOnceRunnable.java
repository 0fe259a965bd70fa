/*
 * Runs the delegate unless cancelled is already true, and sets started just before the delegate
 * runs, so started stays true even if the delegate throws.
 */
package unnamed;

public final class RunOnceRunnable implements Runnable {

    public final Runnable delegate;
    public boolean cancelled;
    public boolean started;

    public RunOnceRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        if (cancelled) {
            return;
        }

        started = true;
        delegate.run();
    }
}
