/*
 * Passes each Cast volume-change callback on to the delegate's zza method and does nothing else.
 */
package unnamed;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.internal.cast.zzdg;

public final class CastVolumeListener extends Cast.Listener {
    public final zzdg delegate;

    public CastVolumeListener(zzdg delegate) {
        this.delegate = delegate;
    }

    @Override // com.google.android.gms.cast.Cast.Listener
    public final void onVolumeChanged() {
        this.delegate.zza();
    }
}
