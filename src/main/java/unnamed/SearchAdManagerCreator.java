/*
 * Keeps a context, ad size, ad unit ID and a service object, and builds a search ad manager
 * through three overridden base-class hooks: a fallback object, a remote call on a client API, or
 * a local call on the held service.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class SearchAdManagerCreator extends NativeAdDelegateBase {
    public final zzq adSize;
    public final String adUnitId;
    public final Context context;
    public final zzaw service;

    public SearchAdManagerCreator(zzaw service, Context context, zzq adSize, String adUnitId) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.service = service;
    }

    @Override
    public final Object createFallback() {
        zzaw.a(this.context, "search");
        return new zzew();
    }

    @Override
    public final Object createRemote(zzce clientApi) throws RemoteException {
        // The context is wrapped with ObjectWrapper so it can be passed across the remote
        // interface.
        return clientApi.zzf(ObjectWrapper.wrap(this.context), this.adSize, this.adUnitId, 242402000);
    }

    @Override
    public final Object createLocal() {
        return this.service.a.zza(this.context, this.adSize, this.adUnitId, null, 3);
    }
}
