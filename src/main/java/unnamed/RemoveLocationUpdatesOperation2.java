/*
 * A location API operation created on a Google API client with the value 1. When executed, it
 * hands its stored PendingIntent and a RemoveClientCallback bound to this operation to the
 * connected client. That client must be of the zzaz type, or the cast fails.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;

public final class RemoveLocationUpdatesOperation2 extends LocationApiMethod
{
    public final PendingIntent intent;
    
    public RemoveLocationUpdatesOperation2(final GoogleApiClient googleApiClient, final PendingIntent intent) {
        super(googleApiClient, 1);
        this.intent = intent;
    }
    
    @Override
    public final void doExecute(final Api.AnyClient anyClient) throws RemoteException {
        final RemoveClientCallback removeClientCallback = new RemoveClientCallback(this);
        ((zzaz)anyClient).zzG(this.intent, removeClientCallback);
    }
}
