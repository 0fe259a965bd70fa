/*
 * Builds the remote-display client for a GoogleApiClient connection from CastRemoteDisplayOptions.
 * The options' zzc is placed in a new Bundle under "configuration", and that bundle is passed with
 * zza, zzb, the context, looper, client settings and both callbacks to a new zzew.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.cast.zzew;

public final class CastRemoteDisplayClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient( Context context,
                                         Looper looper,
                                         ClientSettings clientSettings,
                                         Object obj,
                                         GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                         GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener ) {
        // No null check is made here, so a null options object fails with NullPointerException
        // when zzc is read on the next line.
        CastRemoteDisplay.CastRemoteDisplayOptions castRemoteDisplayOptions = (CastRemoteDisplay.CastRemoteDisplayOptions) obj;
        Bundle bundle = new Bundle();
        bundle.putInt( "configuration", castRemoteDisplayOptions.zzc);
        return new zzew( context, looper, clientSettings, castRemoteDisplayOptions.zza, bundle, castRemoteDisplayOptions.zzb, connectionCallbacks, onConnectionFailedListener );
    }
}
