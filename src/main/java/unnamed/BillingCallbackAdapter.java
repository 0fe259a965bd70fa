package unnamed;

import com.google.android.gms.internal.play_billing.zzaz;
import com.google.android.gms.internal.play_billing.zzp;

/**
 * Forwards {@code zza} calls to the wrapped {@link zzp}.
 */
public final class BillingCallbackAdapter extends zzaz {
    public final zzp delegate;

    public BillingCallbackAdapter(final zzp delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(final int result) {
        // The result code is passed on unchanged.
        this.delegate.zzb(result);
    }

}
