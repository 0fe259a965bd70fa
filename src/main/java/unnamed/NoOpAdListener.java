/*
 * Implements zzczo with empty zzdn and zzdo bodies, so every call through this listener has no
 * effect.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbvb;
import com.google.android.gms.internal.ads.zzczo;
import com.google.android.gms.internal.ads.zzfex;

/** Does nothing in response to ad events. */
public final class NoOpAdListener implements zzczo {
    @Override
    public final void zzdn(zzbvb zzbvb) {
    }

    @Override
    public final void zzdo(zzfex zzfex) {
    }
}
