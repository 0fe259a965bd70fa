/*
 * Runnable shell around execute(). An Exception that execute() throws fails taskSource through
 * trySetException, or is dropped when the no-argument constructor left taskSource null. Errors are
 * not caught and propagate out of run.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable6 implements Runnable {
    public final TaskCompletionSource taskSource;

    public abstract void execute();

    public TaskRunnable6() {
        this.taskSource = null;
    }

    public TaskRunnable6(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            TaskCompletionSource taskSource = this.taskSource;
            if (taskSource != null) {
                taskSource.trySetException(e);
            }
        }
    }
}
