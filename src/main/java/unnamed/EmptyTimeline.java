/*
 * A zzcc with no entries: every lookup reports not found and every indexed access fails.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzca;
import com.google.android.gms.internal.ads.zzcb;
import com.google.android.gms.internal.ads.zzcc;

public final class EmptyTimeline extends zzcc {
    /**
     * Returns -1 for any object, as nothing can be found.
     */
    public final int zza(Object object) {
        return -1;
    }

    public final int zzb() {
        return 0;
    }

    public final int zzc() {
        return 0;
    }

    /**
     * Both counts are zero, so no index is valid.
     */
    public final zzca zzd(int n, zzca zzca2, boolean bl) {
        throw new IndexOutOfBoundsException();
    }

    public final zzcb zze(int n, zzcb zzcb2, long l) {
        throw new IndexOutOfBoundsException();
    }

    public final Object zzf(int n) {
        throw new IndexOutOfBoundsException();
    }
}
