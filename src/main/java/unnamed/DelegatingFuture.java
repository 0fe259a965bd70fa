/*
 * Wraps an ObservableFuture as a zzgca and forwards each call to it, including toString. The
 * wrapper keeps no state of its own, so cancellation, completion, results and listeners all act on
 * the one wrapped future.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgca;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingFuture extends zzgca {
    public final ObservableFuture delegate;

    public DelegatingFuture(ObservableFuture observableFuture) {
        // A null future fails here with NullPointerException, so none of the forwarding methods
        // can see a null delegate.
        observableFuture.getClass();
        this.delegate = observableFuture;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean bl) {
        // Cancelling through the wrapper cancels the delegate itself, and isCancelled and isDone
        // read that same state back.
        return this.delegate.cancel(bl);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(l, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    public final String toString() {
        return this.delegate.toString();
    }
}
