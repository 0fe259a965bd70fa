package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Status callback that completes a {@link TaskCompletionSource} with {@code true}, or with the API exception of a failed status.
 */
public final class StatusResultCallback3 extends IStatusCallback.Stub {

  public final TaskCompletionSource<Boolean> source;

  public StatusResultCallback3(zay moduleInstaller, TaskCompletionSource<Boolean> source) {
      this.source = source;
  }

  @Override
  public void onResult(Status status) {
    TaskUtil.trySetResultOrApiException(status, true, source);
  }
}
