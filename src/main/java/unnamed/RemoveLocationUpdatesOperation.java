/*
 * Wraps one client call as an ApiOperation: on execution it passes the stored clientId and
 * PendingIntent to zzq on the connected client, then reports success.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaz;

public final class RemoveLocationUpdatesOperation extends ApiOperation {

  public final long clientId;

  public final PendingIntent callbackIntent;

  public RemoveLocationUpdatesOperation(GoogleApiClient client, long clientId, PendingIntent callbackIntent) {
    super(client);
    this.clientId = clientId;
    this.callbackIntent = callbackIntent;
  }

  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    ((zzaz) anyClient).zzq(clientId, callbackIntent);
    // Success is set only after zzq returns; a RemoteException skips it and propagates to the
    // caller.
    setResult(Status.RESULT_SUCCESS);
  }

}
