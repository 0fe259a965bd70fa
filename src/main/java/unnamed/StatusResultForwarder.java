/*
 * Binder status callback that completes the wrapped TaskCompletionSource:
 * TaskUtil.setResultOrApiException sets the task's result for a successful Status and otherwise
 * fails the task with an ApiException built from it.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultForwarder extends IStatusCallback.Stub {
    public final TaskCompletionSource source;

    public StatusResultForwarder(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, this.source);
    }
}
