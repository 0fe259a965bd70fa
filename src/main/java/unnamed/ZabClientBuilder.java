/*
 * Builds the Play services client for an API that takes no options, handing the context, looper,
 * settings and both connection callbacks to zab.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.service.zab;

public final class ZabClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper,
            ClientSettings clientSettings,
            Object apiOptions,
            ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener onConnectionFailedListener) {
        // The cast requires the API's options to be NoOptions; any other options object fails here
        // with ClassCastException.
        Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) apiOptions;
        return new zab(context, looper, clientSettings, connectionCallbacks,
                onConnectionFailedListener);
    }
}
