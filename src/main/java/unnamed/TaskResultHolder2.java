/*
 * Completes one Task from the GMS result-holder callbacks; whichever of setResult or
 * setFailedResult arrives first completes the wrapped TaskCompletionSource.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A ResultHolder that forwards a GMS result status, or a failure status wrapped
 * in an ApiException, to a TaskCompletionSource.
 */
public final class TaskResultHolder2 implements BaseImplementation.ResultHolder {
    public final TaskCompletionSource taskCompletionSource;

    public TaskResultHolder2(TaskCompletionSource taskCompletionSource) {
        // checkNotNull throws NullPointerException for a null source at construction.
        Preconditions.checkNotNull(taskCompletionSource);
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void setResult(Object object) {
        // The result must be a Status; a successful status completes the task with a null value,
        // and any other status fails it with an ApiException.
        TaskUtil.setResultOrApiException((Status) object, null, this.taskCompletionSource);
    }

    @Override
    public final void setFailedResult(Status status) {
        // A null status is ignored, which leaves the task incomplete.
        if (status == null) {
            return;
        }
        ApiException apiException = new ApiException(status);
        // setException throws IllegalStateException if the task was already completed.
        this.taskCompletionSource.setException(apiException);
    }
}
