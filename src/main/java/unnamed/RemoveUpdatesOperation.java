/*
 * Operation for a GoogleApiClient that, when executed, casts the connected client to zzaz and
 * calls zzt with the stored PendingIntent. Success is reported only after zzt returns; a
 * RemoteException leaves doExecute before setResult runs.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaz;

public final class RemoveUpdatesOperation extends ApiOperation {
    public final PendingIntent pendingIntent;

    public RemoveUpdatesOperation(GoogleApiClient apiClient, PendingIntent pendingIntent) {
        super(apiClient);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzaz client = (zzaz) anyClient;
        PendingIntent pendingIntent = this.pendingIntent;
        client.zzt(pendingIntent);
        this.setResult(Status.RESULT_SUCCESS);
    }
}
