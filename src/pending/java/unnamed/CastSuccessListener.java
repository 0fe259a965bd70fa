/*
 * Handles a Cast task result according to mode, and in every mode the result must be a Bundle.
 * Mode 0 passes it on to zzb only while the static flag zzj.zza is true. Any other mode wraps it
 * in CastReasonCodes stored on the context.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastReasonCodes;
import com.google.android.gms.internal.cast.zzj;
import com.google.android.gms.tasks.OnSuccessListener;

public final class CastSuccessListener implements OnSuccessListener {
    public final int mode;
    public final CastContext castContext;

    public CastSuccessListener(CastContext castContext, int i) {
        this.mode = i;
        this.castContext = castContext;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (mode) {
            case 0:
                CastContext context = this.castContext;
                Bundle result2 = (Bundle) result;
                if (zzj.zza) {
                    zzj.zza(context.a, context.h, context.c, context.l, context.i).zzb(result2);
                    return;
                }
                return;
            default:
                // Replaces whatever the context held in this field with reason codes built from
                // the new Bundle.
                castContext.n = new CastReasonCodes((Bundle) result);
                return;
        }
    }
}
