package unnamed;

import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzg;

/**
 * The ScopeCallable contract that CallbackHandler2 calls: only those members.
 */
public interface ScopeCallable {
    zzg call(zzao args);
}
