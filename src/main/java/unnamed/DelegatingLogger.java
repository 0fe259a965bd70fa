/*
 * A single shared zzjz that forwards all three overridden calls to the zzjz held in delegate.
 * delegate starts as zzjz.zze() and can be swapped through the AtomicReference without replacing
 * INSTANCE.
 */
package unnamed;

import com.google.android.gms.internal.cast.zziz;
import com.google.android.gms.internal.cast.zzjz;
import com.google.android.gms.internal.cast.zzkk;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class DelegatingLogger extends zzjz {

    public static final DelegatingLogger INSTANCE = new DelegatingLogger(zzjz.zze());

    public final AtomicReference delegate;

    @Override
    public final boolean zzb(String str, Level level, boolean z) {
        ((zzjz) delegate.get()).zzb(str, level, z);
        // The delegate's own result is dropped, so this method always reports false.
        return false;
    }

    @Override
    public final zzkk zzc() {
        return ((zzjz) delegate.get()).zzc();
    }

    @Override
    public final zziz zzd() {
        return ((zzjz) delegate.get()).zzd();
    }

    public DelegatingLogger(zzjz base) {
        delegate = new AtomicReference(base);
    }
}
