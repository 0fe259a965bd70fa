/*
 * Issues a location settings check for a GoogleApiClient. The request given at construction is
 * handed, with this call object, to the connected client when the call executes, and a failure
 * status is turned into a result instead of a thrown error.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.zzbi;

public final class LocationSettingsCall extends zzbi {
    public final LocationSettingsRequest settingsRequest;

    public LocationSettingsCall(GoogleApiClient googleApiClient, LocationSettingsRequest locationSettingsRequest) {
        super(googleApiClient);
        this.settingsRequest = locationSettingsRequest;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // A failed call yields a LocationSettingsResult carrying only the status, with no settings
        // states.
        return new LocationSettingsResult(status, null);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzaz zzaz = (zzaz) anyClient;
        LocationSettingsRequest locationSettingsRequest = this.settingsRequest;
        zzaz.zzL(locationSettingsRequest, this, null);
    }
}
