/*
 * Future view over an inner CompleterDescriber that keeps only a weak reference to its owning
 * handle. Listener registration, get, isDone and toString all delegate to the inner future. cancel
 * is the one path back to the owner: after a successful cancel, and only while the owner is still
 * reachable, it clears the owner's tag and completer and completes the owner's fallbackFuture with
 * null.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFutureWrapper implements ListenableFuture {
    public final WeakReference<FutureCompleterHandle> ownerRef;

    public final CompleterDescriber future = new CompleterDescriber(this);

    public WeakFutureWrapper(FutureCompleterHandle futureCompleterHandle) {
        this.ownerRef = new WeakReference<FutureCompleterHandle>(futureCompleterHandle);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.future.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is read before cancelling. If it has already been collected, cancelling
        // affects only the inner future.
        FutureCompleterHandle futureCompleterHandle = this.ownerRef.get();
        boolean cancelled = this.future.cancel(mayInterruptIfRunning);
        if (cancelled && futureCompleterHandle != null) {
            // Drops the owner's tag and completer, then completes its fallbackFuture with
            // null.
            futureCompleterHandle.tag = null;
            futureCompleterHandle.completer = null;
            futureCompleterHandle.fallbackFuture.setResult(null);
        }
        return cancelled;
    }

    @Override
    public final Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        return this.future.get();
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is read from the inner future's stored value being a CachedResult, not from
        // a cancel call on it.
        return this.future.value instanceof CachedResult;
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final String toString() {
        return this.future.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, java.util.concurrent.ExecutionException, TimeoutException {
        return this.future.get(timeout, timeUnit);
    }
}
