package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A task whose outcome completes completionSource: its result, or the exception it threw.
 */
public abstract class TaskRunnable2 implements Runnable {
    public final TaskCompletionSource completionSource = new TaskCompletionSource();

    public abstract void runTask();

    @Override
    public final void run() {
        try {
            runTask();
            completionSource.trySetResult(null);
        } catch (RuntimeException e) {
            completionSource.trySetException(e);
        }
    }
}
