package unnamed;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.zzhg;

/**
 * The supplier a cast session flow summary memoizes: the receiver application id of the shared
 * cast context, read when first asked for.
 */
public final class CastEventSuppliers implements zzhg {
    public static final CastEventSuppliers BUFFER = new CastEventSuppliers();

    @Override
    public final Object zza() {
        return Preconditions.checkNotNull(CastContext.getSharedInstance()).getCastOptions().getReceiverApplicationId();
    }
}
