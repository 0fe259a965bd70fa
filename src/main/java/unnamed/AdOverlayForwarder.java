/*
 * Implements zzp by passing zzdq, zzdt, zzdr and zzdu on to an optional delegate, while zzdk and
 * zzdH do nothing; after zzdr and zzdu it also calls zzaa or zzY on the zzcej overlay.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzp;
import com.google.android.gms.internal.ads.zzcej;

public final class AdOverlayForwarder implements zzp {
    /**
     * zzdr and zzdu dereference this without a check, so it must not be null when they run.
     */
    public final zzcej overlay;
    public final zzp delegate;

    public AdOverlayForwarder(zzcej overlay, zzp delegate) {
        this.overlay = overlay;
        this.delegate = delegate;
    }

    @Override
    public final void zzdq() {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        zzp delegate = this.delegate;
        if (delegate != null) {
            delegate.zzdq();
        }
    }

    @Override
    public final void zzdk() {
    }

    @Override
    public final void zzdt() {
        zzp delegate = this.delegate;
        if (delegate != null) {
            delegate.zzdt();
        }
    }

    @Override
    public final void zzdr() {
        zzp delegate = this.delegate;
        if (delegate != null) {
            delegate.zzdr();
        }
        // Runs after the delegate, and also when there is no delegate.
        this.overlay.zzaa();
    }

    @Override
    public final void zzdH() {
    }

    @Override
    public final void zzdu(int i) {
        zzp delegate = this.delegate;
        if (delegate != null) {
            delegate.zzdu(i);
        }
        // Called whether or not a delegate exists; the int goes only to the delegate.
        this.overlay.zzY();
    }
}
