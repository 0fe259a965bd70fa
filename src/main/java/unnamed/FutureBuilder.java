package unnamed;

import com.google.common.util.concurrent.ExecutionList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * A task that runs callable once and, when it finishes, is cancelled or fails, runs the listeners
 * added to it, each on its own executor.
 */
public final class FutureBuilder extends FutureTask implements ListenableFuture {
    public final ExecutionList listeners = new ExecutionList();

    public FutureBuilder(Callable callable) {
        super(callable);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        listeners.add(listener, executor);
    }

    @Override
    protected void done() {
        listeners.execute();
    }
}
