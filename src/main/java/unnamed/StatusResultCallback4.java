/*
 * Binder callback that turns a status result into the outcome of a Task. onResult hands the status
 * and the stored TaskCompletionSource to TaskUtil, which sets a result or an ApiException. The
 * zzav constructor argument is not stored.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.cast.zzav;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultCallback4 extends IStatusCallback.Stub {

    public final TaskCompletionSource taskSource;

    public StatusResultCallback4(zzav zzav, TaskCompletionSource taskCompletionSource) {
        super();
        this.taskSource = taskCompletionSource;
    }

    @Override // com.google.android.gms.common.api.internal.IStatusCallback
    public final void onResult(Status status) {
        // The task completes on whichever thread delivers this callback.
        TaskUtil.setResultOrApiException(status, this.taskSource);
    }
}
