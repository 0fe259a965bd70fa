/*
 * Adapts a plain ExecutorService to Guava's listening interface. AbstractListeningExecutorService
 * builds its submit and invoke methods on top of execute, so every task, every shutdown and every
 * termination query reaches delegate.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractListeningExecutorService;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Listening executor service that runs its tasks on delegate and hands every lifecycle call to it.
 */
public class ExecutorServiceDecorator extends AbstractListeningExecutorService {
    public final ExecutorService delegate;

    public ExecutorServiceDecorator(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable command) {
        // All task submission ends here; the base class wraps submitted work into listenable
        // futures before calling execute.
        delegate.execute(command);
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        // Returns the tasks that delegate never started, as it reports them.
        return delegate.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }
}
