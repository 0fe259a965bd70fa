package unnamed;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;

/**
 * An executor service that wraps another: ExecutorUtils sends shutdown to the wrapper and waits on the wrapped delegate.
 */
public abstract class ExecutorServiceHolder extends AbstractExecutorService {
    public final Object delegate;

    protected ExecutorServiceHolder(Object delegate) {
        this.delegate = delegate;
    }
}
