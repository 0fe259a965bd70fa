/*
 * Builds the Cast API client for a GoogleApiClient connection. The options object must be a
 * Cast.CastOptions and must not be null. Four of its fields are passed to a new zzy, together with
 * the context, looper, client settings and both connection callbacks.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

public final class CastApiClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient( Context context,
                                         Looper looper,
                                         ClientSettings clientSettings,
                                         Object obj,
                                         GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                         GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener ) {
        // The cast runs before the null check. An options object of another type throws
        // ClassCastException, while null passes the cast and is then rejected by checkNotNull with
        // the message shown.
        Cast.CastOptions castOptions = (Cast.CastOptions) obj;
        Preconditions.checkNotNull(castOptions, "Setting the API options is required.");
        return new zzy( context, looper, clientSettings, castOptions.zza, castOptions.zzd, castOptions.zzc, castOptions.zze, connectionCallbacks, onConnectionFailedListener );
    }
}
