/*
 * Produces an ad-overlay object for one Activity through the three hooks that NativeAdDelegateBase
 * declares: a remote path through a zzce interface, a local path, and a fallback. The activity and
 * the zzaw client are fixed at construction and shared by all three hooks. The local path reads a
 * flag through zzba.zzc(). When the flag is set, it resolves an implementation by class name
 * through zzq.zzb; otherwise it hands the activity to client.e. Failures on the class-name path
 * are reported through a reporter stored on the client, and null is returned.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbsm;
import com.google.android.gms.internal.ads.zzbsp;
import com.google.android.gms.internal.ads.zzbsq;
import com.google.android.gms.internal.ads.zzbtq;

public final class AdOverlayCreator extends NativeAdDelegateBase {
    public final Activity activity;
    public final zzaw client;

    public AdOverlayCreator(zzaw zzawVar, Activity activity) {
        this.activity = activity;
        this.client = zzawVar;
    }

    @Override // unnamed.NativeAdDelegateBase
    public final Object createFallback() {
        // The fallback only reports the activity to zzaw.a under the "ad_overlay" tag; callers get
        // null, not an overlay.
        zzaw.a(this.activity, "ad_overlay");
        return null;
    }

    @Override // unnamed.NativeAdDelegateBase
    public final Object createRemote(zzce zzceVar) throws RemoteException {
        // The activity goes across wrapped in an ObjectWrapper, and a RemoteException is passed on
        // to the caller unchanged.
        return zzceVar.zzm(ObjectWrapper.wrap(this.activity));
    }

    @Override // unnamed.NativeAdDelegateBase
    public final Object createLocal() {
        Activity activity = this.activity;
        // This runs with the activity before the flag lookup below.
        zzbbw.zza(activity);
        if (((Boolean) zzba.zzc().zza(zzbbw.zzjN)).booleanValue()) {
            try {
                IObjectWrapper wrap = ObjectWrapper.wrap(activity);
                return zzbsm.zzI(((zzbsq) zzq.zzb(activity, "com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl", zzbsp::zzb)).zze(wrap));
            } catch (zzp | RemoteException | NullPointerException e) {
                // The reporter is built from the application context and stored on the client's g
                // field before logging, so it replaces whatever g held before.
                zzaw zzawVar = this.client;
                zzawVar.g = zzbtq.zza(activity.getApplicationContext());
                zzawVar.g.zzh(e, "ClientApiBroker.createAdOverlay");
                return null;
            }
        } else {
            return this.client.e.zza(activity);
        }
    }
}
