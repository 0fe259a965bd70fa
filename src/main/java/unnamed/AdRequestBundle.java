/*
 * Groups a zzuk request, a zzkm value and a MediaSourceEventRelay callback into one object whose
 * three final fields hold the references as passed.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzkm;
import com.google.android.gms.internal.ads.zzuk;

public final class AdRequestBundle {
    public final zzuk request;
    public final zzkm options;
    public final MediaSourceEventRelay callback;

    public AdRequestBundle(zzuk request, zzkm options, MediaSourceEventRelay callback) {
        this.request = request;
        this.options = options;
        this.callback = callback;
    }
}
