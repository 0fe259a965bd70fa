/*
 * Runs one Play services call: doExecute takes the connected client, treats it as a zai, gets its
 * service as a zan and calls zae with a StatusCodeForwarder built around this object.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zan;

public final class GmsServiceExecutor extends FailedStatusPendingResult {
    @Override // unnamed.FailedStatusPendingResult
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zan) ((zai) anyClient).getService()).zae(new StatusCodeForwarder(this));
    }

    /**
     * The api and client are handed to the superclass unchanged.
     */
    public GmsServiceExecutor(Api api, GoogleApiClient googleApiClient) {
        super(api, googleApiClient);
    }
}
