package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * The single-thread pool behind FirestoreExecutor. A task that failed, or a finished future that
 * holds a failure, is rethrown on the main thread like an uncaught worker error.
 */
public final class WorkerPoolExecutor extends ScheduledThreadPoolExecutor {
    public final FirestoreExecutor owner;

    public WorkerPoolExecutor(FirestoreExecutor owner, Runnable threadFactory) {
        super(1, (ThreadFactory) threadFactory);
        this.owner = owner;
    }

    @Override
    protected final void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (t == null && r instanceof Future) {
            Future future = (Future) r;
            try {
                if (future.isDone()) {
                    future.get();
                }
            } catch (CancellationException e) {
            } catch (ExecutionException e) {
                t = e.getCause();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (t != null) {
            UncaughtHandler.panic(t);
        }
    }
}
