/*
 * Implements zzaw by forwarding each of its two calls to the wrapped zzbq: zza goes to a() and zzb
 * goes to zzb(). The wrapped object is the only state.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzaw;
import com.google.android.gms.internal.cast.zzbq;

public final class CastCallbackAdapter implements zzaw {

    public final zzbq delegate;

    public CastCallbackAdapter(zzbq zzbq) {
        this.delegate = zzbq;
    }

    @Override
    public final void zza() {
        delegate.a();
    }

    @Override
    public final void zzb() {
        delegate.zzb();
    }
}
