package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The base that RemoveLocationUpdatesOperation and RemoveUpdatesOperation extend: only the members they use.
 */
public abstract class ApiOperation {
    public ApiOperation(GoogleApiClient p0) {
    }

    public abstract void doExecute(Api.AnyClient p0) throws RemoteException;
}
