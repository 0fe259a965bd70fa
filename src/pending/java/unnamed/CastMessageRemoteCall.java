/*
 * RemoteCall whose mode is fixed by the constructor used: callback before namespace gives mode 0,
 * namespace before callback gives mode 1. accept checks the session, makes the zzah service calls
 * for that mode with the namespace, then completes the TaskCompletionSource with null.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.internal.zzah;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.cast.zzbm;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.zzff;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CastMessageRemoteCall implements RemoteCall {
  public final int mode;
  public final zzbm session;
  public final Cast.MessageReceivedCallback messageReceivedCallback;
  public final String namespace;

  public CastMessageRemoteCall(zzbm session, Cast.MessageReceivedCallback callback, String namespace) {
    this.mode = 0;
    this.session = session;
    this.messageReceivedCallback = callback;
    this.namespace = namespace;
  }

  public CastMessageRemoteCall(zzbm session, String namespace, Cast.MessageReceivedCallback callback) {
    this.mode = 1;
    this.session = session;
    this.namespace = namespace;
    this.messageReceivedCallback = callback;
  }

  @Override
  public final void accept(Object client, Object completionSource) throws RemoteException {
    switch (this.mode) {
      case 0:
        // Preconditions.checkState throws IllegalStateException with 'Not active connection' when
        // session.F is 1, so the completion source is not set.
        Preconditions.checkState(this.session.F != 1, "Not active connection");
        // Mode 0 calls zzm only when a callback is present; with a null callback it just
        // completes.
        if (this.messageReceivedCallback != null) {
          ((zzah)((zzy)client).getService()).zzm(this.namespace, zzff.zza(
                  ((zzy)client).getContext()));
        }
        ((TaskCompletionSource<Void>)completionSource).setResult((Void)null);
        return;
      default:
        Preconditions.checkState(this.session.F != 1, "Not active connection");
        ApiMetadata metadata = zzff.zza(((zzy)client).getContext());
        ((zzah)((zzy)client).getService()).zzm(this.namespace, metadata);
        // Mode 1 always calls zzm and adds zzl only with a callback, reusing one metadata value
        // for both calls.
        if (this.messageReceivedCallback != null) {
          ((zzah)((zzy)client).getService()).zzl(this.namespace, metadata);
        }
        ((TaskCompletionSource<Void>)completionSource).setResult((Void)null);
    }
  }
}
