/*
 * Ties a Play services status callback to a Task. When a Status arrives, the task succeeds with
 * Boolean.TRUE if the status is a success and otherwise fails with an ApiException built from it.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.cast.zzav;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultCallback extends IStatusCallback.Stub {
    public final TaskCompletionSource completionSource;

    public StatusResultCallback(zzav owner, TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, Boolean.TRUE, completionSource);
    }
}
