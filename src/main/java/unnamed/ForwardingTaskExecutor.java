package unnamed;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;

/**
 * An executor service that wraps another: ExecutorUtils sends shutdown to the wrapper and waits on the wrapped executor.
 */
public abstract class ForwardingTaskExecutor extends AbstractExecutorService {
    public final ExecutorService executor;

    protected ForwardingTaskExecutor(ExecutorService executor) {
        this.executor = executor;
    }
}
