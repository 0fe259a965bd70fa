/*
 * Bridges a Play services result holder to a TaskCompletionSource, so that a failed or delivered
 * Status completes the task.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultHolder implements BaseImplementation.ResultHolder {
    public final TaskCompletionSource taskSource;

    public TaskResultHolder(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void setFailedResult(Status status) {
		// A failed status is wrapped in an ApiException so that task listeners see it as an
		// exception.
		ApiException exception = new ApiException(status);
        this.taskSource.setException(exception);
    }

    @Override
    public final void setResult(Object result) {
        // The result must be a Status; the helper completes the task with null for a successful
        // status and with an ApiException otherwise.
        TaskUtil.setResultOrApiException((Status) result, (Object) null, this.taskSource);
    }
}
