/*
 * Immutable pair of an ExecutorDelegate and an Executor, stored as given with no null checks.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorConfig {
    public final ExecutorDelegate delegate;
    public final Executor executor;

    public ExecutorConfig(ExecutorDelegate executorDelegate, Executor executor) {
        this.delegate = executorDelegate;
        this.executor = executor;
    }
}
