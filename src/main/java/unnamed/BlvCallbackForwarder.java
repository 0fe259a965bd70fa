/*
 * Casts each value it receives to zzblv, which fails with ClassCastException for any other type,
 * and hands a new zzbmx built from this forwarder and that value to zzbzo.zze.execute.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzblv;
import com.google.android.gms.internal.ads.zzbmx;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzbzx;

public final class BlvCallbackForwarder implements zzbzx {
    @Override // com.google.android.gms.internal.ads.zzbzx
    public final void zza(Object obj) {
        zzblv value = (zzblv) obj;
        zzbzo.zze.execute(new zzbmx(this, value));
    }
}
