/*
 * Status callback that completes taskSource when onResult arrives, through
 * TaskUtil.trySetResultOrApiException with a null result. A successful status sets the result to
 * null, and a failed one sets an ApiException. Because this is a try-variant, an already completed
 * task is left untouched.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusTaskCallback extends IStatusCallback.Stub {
    public final TaskCompletionSource taskSource;

    @Override
    public final void onResult(Status status) {
        TaskUtil.trySetResultOrApiException(status, null, this.taskSource);
    }

    public StatusTaskCallback(zay client, TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }
}
