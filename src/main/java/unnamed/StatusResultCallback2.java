/*
 * Binder status callback that completes a task. TaskUtil.setResultOrApiException sets the
 * TaskCompletionSource's result when the Status is successful, and fails it with an ApiException
 * otherwise.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.cast.zzav;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultCallback2 extends IStatusCallback.Stub {
    public final TaskCompletionSource resultSource;

    public StatusResultCallback2(final zzav sdp, final TaskCompletionSource taskCompletionSource) {
        this.resultSource = taskCompletionSource;
    }

    @Override
    public final void onResult(final Status status) {
        TaskUtil.setResultOrApiException(status, resultSource);
    }
}
