/*
 * Forwards each zze call to the zzg held in holder.a, always passing one shared zzbfy. The first
 * call wraps its zzbfx and stores it in holder.c under the holder's lock. Later calls reuse that
 * stored object and ignore their own argument.
 */
package unnamed;

import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.internal.ads.zzbfx;
import com.google.android.gms.internal.ads.zzbfy;
import com.google.android.gms.internal.ads.zzbgj;
import com.google.android.gms.internal.ads.zzbhi;

public final class NativeAdCallbackAdapter extends zzbgj {

    public final zzbhi holder;

    public NativeAdCallbackAdapter(zzbhi holder) {
        this.holder = holder;
    }

    @Override
    public final void zze(zzbfx wrappedAd) {
        zzbhi holder = this.holder;
        zzg callbacks = holder.a;

        zzbfy cachedAd;
        // The check and the store happen under one lock, so concurrent calls cannot create two
        // wrappers.
        synchronized (holder) {
            cachedAd = holder.c;
            if (cachedAd == null) {
                cachedAd = new zzbfy(wrappedAd);
                holder.c = cachedAd;
            }
        }

        callbacks.zzc(cachedAd);
    }
}
