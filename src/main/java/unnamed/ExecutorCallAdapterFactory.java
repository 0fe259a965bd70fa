package unnamed;

import java.util.concurrent.Executor;

/**
 * The default call adapter factory: the executor on which call results are delivered.
 */
public final class ExecutorCallAdapterFactory extends CallAdapterFactory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
