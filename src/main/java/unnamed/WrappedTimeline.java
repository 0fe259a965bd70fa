/*
 * Subclass of zztw whose two overrides first delegate to the wrapped zzb. Each then sets a flag on
 * the caller-supplied object (zzf on the zzca, zzk on the zzcb) and returns that same object.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzca;
import com.google.android.gms.internal.ads.zzcb;
import com.google.android.gms.internal.ads.zzcc;
import com.google.android.gms.internal.ads.zztw;

public final class WrappedTimeline extends zztw {
    public WrappedTimeline(zzcc zzcc) {
        super(zzcc);
    }

    @Override
    public final zzca zzd(int i, zzca zzca, boolean z) {
        zzb.zzd(i, zzca, z);
        zzca.zzf = true;
        return zzca;
    }

    @Override
    public final zzcb zze(int i, zzcb zzcb, long j) {
        zzb.zze(i, zzcb, j);
        zzcb.zzk = true;
        return zzcb;
    }
}
