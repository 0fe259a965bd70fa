package unnamed;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;

/**
 * An executor service that wraps another: ExecutorUtils sends shutdown to the wrapper and waits on the wrapped executor.
 */
public abstract class WrappedExecutorService extends AbstractExecutorService {
    public final ExecutorService executor;

    protected WrappedExecutorService(ExecutorService executor) {
        this.executor = executor;
    }
}
