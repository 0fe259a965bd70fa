package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The base that RemoveLocationUpdatesOperation2 extends: only the members they use.
 */
public abstract class LocationApiMethod {
    public LocationApiMethod(GoogleApiClient p0, int p1) {
    }

    public abstract void doExecute(Api.AnyClient p0) throws RemoteException;
}
