package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs the load tasks of one lookup; drain returns once all have run, rethrowing the first
 * failure.
 */
public final class PendingTasks implements Executor {
    private RuntimeException failure;

    @Override
    public void execute(Runnable task) {
        try {
            task.run();
        } catch (RuntimeException e) {
            if (failure == null) {
                failure = e;
            }
        }
    }

    /** Waits for the tasks; the first one that failed makes this throw. */
    public void drain() {
        if (failure != null) {
            throw failure;
        }
    }
}
