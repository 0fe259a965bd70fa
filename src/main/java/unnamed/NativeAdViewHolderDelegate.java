/*
 * Builds the ad SDK's native ad view-holder delegate for one view and its two asset maps, through
 * three routes the base class declares: a remote creator call, a local path and a fallback. The
 * remote and class-loading paths pass the view and maps as ObjectWrapper handles, in the order
 * view, asset-view map, asset map. The local path reads a flag after calling zzbbw.zza with the
 * view's context. If the flag is set, it loads a creator by class name, logs any failure and
 * returns null. If it is not set, it hands the unwrapped objects to the broker's f.
 */
package unnamed;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzfa;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbbn;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbfm;
import com.google.android.gms.internal.ads.zzbfp;
import com.google.android.gms.internal.ads.zzbfq;
import com.google.android.gms.internal.ads.zzbtq;

import java.util.HashMap;

public final class NativeAdViewHolderDelegate extends NativeAdDelegateBase {

    public final HashMap assetViewMap;

    public final zzaw clientApiBroker;

    public final HashMap assetMap;

    public final View view;

    public NativeAdViewHolderDelegate(zzaw clientApiBroker, View view, HashMap assetViewMap, HashMap assetMap) {
        this.view = view;
        this.assetViewMap = assetViewMap;
        this.assetMap = assetMap;
        this.clientApiBroker = clientApiBroker;
    }

    @Override
    public final Object createFallback() {
        // zzaw.a receives the view's context and this delegate's label before a new zzfa is
        // returned.
        zzaw.a(view.getContext(), "native_ad_view_holder_delegate");
        return new zzfa();
    }

    @Override
    public final Object createRemote(zzce delegateCreator) throws RemoteException {
        return delegateCreator.zzj(ObjectWrapper.wrap(view), ObjectWrapper.wrap(assetViewMap), ObjectWrapper.wrap(assetMap));
    }

    @Override
    public final Object createLocal() {
        View nativeView = view;
        zzbbw.zza(nativeView.getContext());
        zzbbn flag = zzbbw.zzjN;
        // The flag chooses between loading the creator implementation by class name and building
        // the delegate through clientApiBroker.f.
        boolean canBeLoaded = (Boolean) zzba.zzc().zza(flag);
        HashMap assetMap2 = assetMap;
        HashMap assetViewMap2 = assetViewMap;
        zzaw clientApiBroker2 = clientApiBroker;
        if (canBeLoaded) {
            try {
                IObjectWrapper wrapped = ObjectWrapper.wrap(nativeView);
                IObjectWrapper wrap2 = ObjectWrapper.wrap(assetViewMap2);
                IObjectWrapper wrap3 = ObjectWrapper.wrap(assetMap2);
                // Loads the creator class by name with zzbfp::zzb as the converter, then passes
                // the three wrapped objects to zze and converts its result with zzbfm.zze.
                return zzbfm.zze(((zzbfq) zzq.zzb(nativeView.getContext(), "com.google.android.gms.ads.ChimeraNativeAdViewHolderDelegateCreatorImpl", zzbfp::zzb)).zze(wrapped, wrap2, wrap3));
            } catch (RemoteException | NullPointerException | zzp exception) {
                // The reporter built from the context is stored in the broker's g field, replacing
                // any earlier value, before the exception is passed to it.
                clientApiBroker2.g = zzbtq.zza(nativeView.getContext());
                clientApiBroker2.g.zzh(exception, "ClientApiBroker.createNativeAdViewHolderDelegate");
                return null;
            }
        }
        // Reached only when the flag is false.
        return clientApiBroker2.f.zza(nativeView, assetViewMap2, assetMap2);
    }
}
