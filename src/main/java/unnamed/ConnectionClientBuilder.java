/*
 * Builds the client for a Google Play services Api that takes no options. The options object is
 * cast to Api.ApiOptions.NoOptions, so any other type fails, and then a zai is built from the
 * context, looper, settings and both callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.service.zai;

public final class ConnectionClientBuilder extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object noOptions, GoogleApiClient.ConnectionCallbacks callback, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
      Api.ApiOptions.NoOptions noOptionsX = (Api.ApiOptions.NoOptions)noOptions;
      return new zai(context, looper, clientSettings, callback, onConnectionFailedListener);
   }
}
