/*
 * Reports the outcome of an ad-inspector request to the app. Variants 0 and 1 ignore the callback;
 * any other variant forwards it to the closed listener held by the shared zzej.zzf() instance.
 */
package unnamed;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.internal.client.zzcz;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzej;

public final class AdInspectorResultListener extends zzcz {
    public final int variant;

    public AdInspectorResultListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void zze(zze error) {
        switch (this.variant) {
            case 0:
            case 1:
                break;
            default:
                // With no listener registered the result is dropped. A null error is passed on as
                // null; otherwise its three fields are copied into a public AdInspectorError.
                OnAdInspectorClosedListener onAdInspectorClosedListener = zzej.zzf().g;
                if (onAdInspectorClosedListener != null) {
                    onAdInspectorClosedListener.onAdInspectorClosed(error == null ? null : new AdInspectorError(error.zza, error.zzb, error.zzc));
                }
                break;
        }
    }

    private final void handleSuccess(zze error) {
    }

    private final void handleFailure(zze error) {
    }
}
