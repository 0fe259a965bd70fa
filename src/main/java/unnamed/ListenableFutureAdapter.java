/*
 * Presents a coroutine job as a Guava ListenableFuture: a ValueFuture is created, a FutureCallback
 * is registered on the job's completion, and the future methods forward to that ValueFuture.
 */
package unnamed;

import kotlinx.coroutines.JobImpl;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureAdapter implements ListenableFuture
{
    public final ValueFuture future;
    
    public ListenableFutureAdapter(final JobImpl emptyJobScope) {
        this.future = new ValueFuture();
        // The callback is registered only after future is assigned, because it is handed this
        // adapter.
        emptyJobScope.invokeOnCompletion(new FutureCallback(5, this));
    }
    
    @Override
    public final void addListener(final Runnable runnable, final Executor executor) {
        this.future.addListener(runnable, executor);
    }
    
    @Override
    public final boolean cancel(final boolean b) {
        return this.future.cancel(b);
    }
    
    @Override
    public final Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        return this.future.get();
    }
    
    @Override
    public final Object get(final long n, final TimeUnit timeUnit) throws InterruptedException, java.util.concurrent.ExecutionException, TimeoutException {
        return this.future.get(n, timeUnit);
    }
    
    @Override
    public final boolean isCancelled() {
        // Cancellation is read from the future's stored value, which counts as cancelled when it
        // is an Outcome instance, instead of through a delegated isCancelled call.
        return this.future.value instanceof Outcome;
    }
    
    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }
}
