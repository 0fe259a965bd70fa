/*
 * Connection callback for a Google Play services client. When the client connects, it submits a
 * zzbam task holding this callback, the loader's connection, the request and the future through
 * zzbzo.zza. It then adds a zzban listener, built from the future and the submitted result, to the
 * future on zzbzo.zzf. Suspension is ignored.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzbag;
import com.google.android.gms.internal.ads.zzbah;
import com.google.android.gms.internal.ads.zzbam;
import com.google.android.gms.internal.ads.zzban;
import com.google.android.gms.internal.ads.zzbar;
import com.google.android.gms.internal.ads.zzbzo;

public final class ConnectionLoader implements BaseGmsClient.BaseConnectionCallbacks {
    public final zzbah request;
    public final ConnectionFuture future;
    public final zzbar loader;

    public ConnectionLoader(zzbar q, zzbah i, ConnectionFuture p) {
        this.request = i;
        this.future = p;
        this.loader = q;
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks
    public final void onConnectionSuspended(int cause) {
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks
    public final void onConnected(Bundle bundle) {
        // The check and set of the loader's flag happen inside this block, so repeated or
        // concurrent onConnected calls submit the task at most once.
        synchronized (this.loader.c) {
            zzbar state = this.loader;
            if (!state.b) {
                state.b = true;
                zzbag connection = state.a;
                // The flag is already set by this point, so a missing connection means nothing is
                // submitted now or on any later call.
                if (connection == null) {
                    return;
                }
                FutureResult result = zzbzo.zza.zza(new zzbam(this, connection, this.request, this.future));
                final ConnectionFuture pending = this.future;
                pending.addListener(new zzban(pending, result), zzbzo.zzf);
            }
        }
    }
}
