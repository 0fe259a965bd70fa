/*
 * Supplies the Play services client for activity recognition: when the API requests a client, it
 * builds zzaz with the caller's context, looper and connection callbacks, the service name
 * "activity_recognition" and default client settings made from the context.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class ActivityRecognitionClientBuilder extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
      return new zzaz(context, looper, callbacks, listener, "activity_recognition", ClientSettings.createDefault(context));
   }
}
