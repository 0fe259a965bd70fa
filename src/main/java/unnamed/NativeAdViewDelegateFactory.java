/*
 * Supplies a native ad view delegate for a container frame and an overlay frame through three
 * creation routes overridden from NativeAdDelegateBase. The routes are a binder call on a client
 * API object, a local path and a fallback object. The local path either loads a creator class by
 * name, when the zzjN flag is on, or asks the broker's d object. Creation failures on that path
 * are reported and yield null.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzez;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbfg;
import com.google.android.gms.internal.ads.zzbfj;
import com.google.android.gms.internal.ads.zzbfk;
import com.google.android.gms.internal.ads.zzbtq;

public final class NativeAdViewDelegateFactory extends NativeAdDelegateBase {

    public final FrameLayout containerView;
    public final FrameLayout overlayView;
    public final Context context;
    /**
     * Provides the creator used when the flag is off (field d). It also receives the error
     * reporter (field g) when local creation fails.
     */
    public final zzaw clientApiBroker;

    public NativeAdViewDelegateFactory(zzaw clientApiBroker, FrameLayout containerView, FrameLayout overlayView, Context context) {
        this.containerView = containerView;
        this.overlayView = overlayView;
        this.context = context;
        this.clientApiBroker = clientApiBroker;
    }

    @Override
    public final Object createFallback() {
        zzaw.a(this.context, "native_ad_view_delegate");
        // The fallback result is a new zzez object that is not tied to either frame.
        return new zzez();
    }

    @Override
    public final Object createRemote(zzce clientSiceApi) throws RemoteException {
        // Both frames are wrapped as IObjectWrapper for the binder call. A RemoteException
        // propagates to the caller.
        return clientSiceApi.zzi(ObjectWrapper.wrap(this.containerView), ObjectWrapper.wrap(this.overlayView));
    }

    @Override
    public final Object createLocal() {
        Context context = this.context;
        zzbbw.zza(context);
        // When the zzjN flag is on, the delegate comes from a creator class loaded by name through
        // zzq.zzb. Otherwise the broker's d object builds it directly from the context and frames.
        if (((Boolean) zzba.zzc().zza(zzbbw.zzjN)).booleanValue()) {
            try {
                IObjectWrapper objectContext = ObjectWrapper.wrap(context);
                IObjectWrapper delegate = ObjectWrapper.wrap(this.containerView);
                IObjectWrapper delegate2 = ObjectWrapper.wrap(this.overlayView);
                zzbfk creator = (zzbfk) zzq.zzb(
                        this.context,
                        "com.google.android.gms.ads.ChimeraNativeAdViewDelegateCreatorImpl",
                        zzbfj::zzb
                );
                return zzbfg.zzdA(creator.zze(objectContext, delegate, delegate2, 242402000));
            } catch (zzp | RemoteException | NullPointerException exc) {
                zzbtq g = zzbtq.zza(this.context);
                this.clientApiBroker.g = g;
                g.zzh(exc, "ClientApiBroker.createNativeAdViewDelegate");
                return null;
            }
        } else {
            return this.clientApiBroker.d.zza(this.context, this.containerView, this.overlayView);
        }
    }

}
