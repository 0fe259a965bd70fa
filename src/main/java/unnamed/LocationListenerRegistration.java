/*
 * Hands a LocationListener to a Google Play services location client. The constructor passes the
 * GoogleApiClient and the constant 1 to ListenerRegistrationBase. doExecute wraps the listener in
 * a ListenerHolder key tagged "LocationListener" and passes it to the client's zzF call, together
 * with a RegistrationCallback bound to this registration.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.LocationListener;

public final class LocationListenerRegistration extends ListenerRegistrationBase {
    public final LocationListener listener;


    public LocationListenerRegistration(GoogleApiClient googleApiClient, LocationListener listener) {
        super(googleApiClient, 1);
        this.listener = listener;
    }

    /**
     * The client is cast to zzaz, so any other connected client type makes this call fail with
     * ClassCastException.
     */
    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ListenerHolder.ListenerKey<LocationListener> listenerKey = ListenerHolders.createListenerKey(this.listener, "LocationListener");
        ((zzaz) client).zzF(listenerKey, new RegistrationCallback(this));
    }
}
