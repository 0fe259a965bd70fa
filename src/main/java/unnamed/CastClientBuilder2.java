/*
 * Client builder called by the Google Play services API layer: it takes no options and passes the
 * context, looper, settings and both connection callbacks to a client class from the internal cast
 * package.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.cast.zzeu;

public final class CastClientBuilder2 extends Api.AbstractClientBuilder {

@Override
public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
  // An options object that is not a NoOptions throws ClassCastException here.
  Api.ApiOptions.NoOptions  CastOptions   =(Api.ApiOptions.NoOptions) object;
  return new zzeu(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);

}
}
