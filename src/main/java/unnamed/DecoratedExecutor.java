/*
 * Adapts a plain ExecutorService into a Guava listening executor. The inherited submit and invoke
 * methods wrap each task in a listenable future and pass it to execute, which forwards it to the
 * delegate. Every shutdown and termination call also goes straight to the delegate.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractListeningExecutorService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Listening executor over a plain ExecutorService: submitted work returns ListenableFutures and
 * runs on the wrapped service, which also answers shutdown and termination.
 */
public class DecoratedExecutor extends AbstractListeningExecutorService {
    public final ExecutorService delegate;

    public DecoratedExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    /**
     * Every submitted task reaches the delegate through here, so tasks run on the delegate's
     * threads under its rejection rules.
     */
    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final java.util.List<Runnable> shutdownNow() {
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
