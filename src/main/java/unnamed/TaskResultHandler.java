/*
 * Completes a task with an installation id once an installation entry reaches status 3, 4 or 5.
 * Any other status, and any exception, leave the task untouched and return false.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultHandler implements TokenStateListener {
    public final TaskCompletionSource taskSource;

    public TaskResultHandler(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final boolean onException(Exception exc) {
        return false;
    }

    @Override
    public final boolean onStateReached(InstallationEntry taskResult) {
        int code = taskResult.status;
        if (code == 3 || code == 4 || code == 5) {
            // trySetResult ignores a second completion instead of throwing, so repeated qualifying
            // states do no harm.
            this.taskSource.trySetResult(taskResult.installationId);
            return true;
        }
        return false;
    }
}
