/*
 * Builds the sign-in API client. Each buildClient call creates a SignInClientImpl from the
 * context, the looper, the client settings and a bundle derived from those settings, and passes
 * both connection callbacks through.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class SignInClientBuilder extends Api.AbstractClientBuilder
{
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object o, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The cast throws ClassCastException if the options object is not a SignInOptions.
        SignInOptions options = (SignInOptions) o;
        // The two listener casts only repeat the declared parameter types.
        return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.createBundleFromClientSettings(clientSettings), (GoogleApiClient.ConnectionCallbacks)connectionCallbacks, (GoogleApiClient.OnConnectionFailedListener)onConnectionFailedListener);
    }
}
