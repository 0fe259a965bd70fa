/*
 * Forwards connection events from a BaseGmsClient to a listener. On connect it passes the result
 * of connectionHolder.a.zzp() to zzc, and failures reach zzd as exceptions.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzbku;
import com.google.android.gms.internal.ads.zzbzt;

// Wrapper for connection callback to pass connection status back to caller
public final class ConnectedCallbacks implements BaseGmsClient.BaseConnectionCallbacks {
    public final zzbzt listener;
    public final zzbku connectionHolder;

    public ConnectedCallbacks(zzbku holder, zzbzt listener) {
        this.listener = listener;
        this.connectionHolder = holder;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        try {
            this.listener.zzc(this.connectionHolder.a.zzp());
        } catch (DeadObjectException e) {
            this.listener.zzd(e);
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        // The message is built by StringFormatter.format from the cause code and this prefix.
        RuntimeException e = new RuntimeException(StringFormatter.format(i, "onConnectionSuspended: "));
        this.listener.zzd(e);
    }
}
