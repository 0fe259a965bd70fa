/*
 * Remote-display callbacks that settle a pending TaskCompletionSource. On error or disconnect,
 * each passes a message to client.k, calls client.a() and then completes the task with an
 * internal-error or success status plus the given metadata.
 */
package unnamed;

import com.google.android.gms.cast.CastRemoteDisplayClient;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoteDisplayCallback2 extends UnsupportedDisplayCallbacks {
   public final TaskCompletionSource taskSource;
   public final CastRemoteDisplayClient client;

   public RemoteDisplayCallback2(CastRemoteDisplayClient client, TaskCompletionSource source) {
      this.taskSource = source;
      this.client = client;
   }

   @Override
   public final void zzd(int statusCode, ApiMetadata metadata) {
      // The status code is boxed into a varargs array to fill the "%d" in the message.
      Object[] args = new Object[]{statusCode};
      this.client.k.d("onError: %d", args);
      this.client.a();
      // RESULT_INTERNAL_ERROR is used whatever the incoming code, so the task fails with an
      // ApiException rather than carrying that code.
      TaskUtil.setResultOrApiException(Status.RESULT_INTERNAL_ERROR, this.taskSource, metadata);
   }

   @Override
   public final void zzf(ApiMetadata metadata) {
      this.client.k.d("onDisconnected");
      this.client.a();
      TaskUtil.setResultOrApiException(Status.RESULT_SUCCESS, this.taskSource, metadata);
   }
}
