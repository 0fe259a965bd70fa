/*
 * Creates an ad object for one context, ad size, ad unit id and zzbom by three routes.
 * createRemote calls zzc on the given service, with the context wrapped as an IObjectWrapper.
 * createLocal calls zza on the zzk held in clientApi's field a. createFallback calls zzaw.a with
 * the context and "app_open", then returns a new zzew.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.client.zzk;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbom;

public final class AppOpenAdCreator extends NativeAdDelegateBase {
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;
    public final zzbom adapterCreator;
    public final zzaw clientApi;

    public AppOpenAdCreator(zzaw clientApi, Context context, zzq adSize, String adUnitId, zzbom adapterCreator) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
        this.clientApi = clientApi;
    }

    @Override
    public final Object createFallback() {
        zzaw.a(this.context, "app_open");
        return new zzew();
    }

    @Override
    public final Object createRemote(zzce service) throws RemoteException {
        // The Context crosses the service call inside an ObjectWrapper. A RemoteException from zzc
        // propagates to the caller.
        IObjectWrapper iObjectWrapperWrap = ObjectWrapper.wrap(this.context);
        zzbom adapterCreator = this.adapterCreator;
        return service.zzc(iObjectWrapperWrap, this.adSize, this.adUnitId, adapterCreator, 242402000);
    }

    @Override
    public final Object createLocal() {
        zzk client = this.clientApi.a;
        zzbom adapterCreator = this.adapterCreator;
        return client.zza(this.context, this.adSize, this.adUnitId, adapterCreator, 4);
    }
}
