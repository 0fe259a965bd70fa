/*
 * Offers three ways to get an object from a context and a zzbom creator. createRemote asks a zzce
 * client. createLocal loads the class named DynamiteSignalGeneratorCreatorImpl through zzq.zzb and
 * calls it. createFallback returns null. Both real paths pass the wrapped context, the creator and
 * the same fixed integer.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbom;
import com.google.android.gms.internal.ads.zzbyo;
import com.google.android.gms.internal.ads.zzbyp;

public final class SignalGeneratorLoader extends NativeAdDelegateBase {
    public final Context context;
    public final zzbom creator;

    public SignalGeneratorLoader(Context context, zzbom creator) {
        this.context = context;
        this.creator = creator;
    }

    @Override
    public final Object createFallback() {
        return null;
    }

    @Override
    public final Object createRemote(zzce client) throws RemoteException {
        return client.zzp(ObjectWrapper.wrap(this.context), this.creator, 242402000);
    }

    @Override
    public final Object createLocal() {
        Context context = this.context;
        IObjectWrapper wrap = ObjectWrapper.wrap(context);
        try {
            return ((zzbyp) zzq.zzb(context, "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl", zzbyo::zzb))
                    .zze(wrap, this.creator, 242402000);
        } catch (zzp | RemoteException | NullPointerException unused) {
            // A failure while loading the class or making the call, whether zzp, RemoteException
            // or NullPointerException, returns null, the same as the fallback, instead of
            // propagating.
            return null;
        }
    }
}
