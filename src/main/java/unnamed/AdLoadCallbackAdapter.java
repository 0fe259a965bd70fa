/*
 * Passes each zze callback to the listener in holder.b, together with a zzbfy that is built from
 * the first zzbfx received and then cached in holder.c.
 */
package unnamed;

import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.internal.ads.zzbfx;
import com.google.android.gms.internal.ads.zzbfy;
import com.google.android.gms.internal.ads.zzbgg;
import com.google.android.gms.internal.ads.zzbhi;

public final class AdLoadCallbackAdapter extends zzbgg {
    public final zzbhi holder;

    public AdLoadCallbackAdapter(zzbhi holder) {
        this.holder = holder;
    }

    @Override
    public final void zze(zzbfx ad, String name) {
        zzf listener = holder.b;
        if (listener == null) return;
        zzbfy wrapper;
        // The wrapper is created once and cached on the holder.
        synchronized (holder) {
            wrapper = holder.c;
            // Later calls reuse the cached wrapper, so an ad passed to a later call is not wrapped
            // again.
            if (wrapper == null) {
                wrapper = new zzbfy(ad);
                holder.c = wrapper;
            }
        }
        listener.zzb(wrapper, name);
    }
}
