/*
 * Location API call that, when executed against the connected client, passes the mock-mode flag to
 * it and then reports success.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaz;

public final class SetMockModeCall extends LocationCallBase {
    public final boolean mockMode;

    public SetMockModeCall(GoogleApiClient googleApiClient, boolean mockMode) {
        super(googleApiClient, 1);
        this.mockMode = mockMode;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzaz) anyClient).zzI(this.mockMode);
        // Success is set only after zzI returns. A RemoteException from zzI propagates, and no
        // result is set here.
        setResult(Status.RESULT_SUCCESS);
    }
}
