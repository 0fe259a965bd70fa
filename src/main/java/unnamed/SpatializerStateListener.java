/*
 * Forwards both spatializer callbacks, availability changes and enabled changes, to one target
 * chosen by kind. Kind 0 makes a spatial audio selector re-evaluate its state, and any other kind
 * calls a() on the other target. The spatializer argument and the new flag are ignored in both
 * callbacks.
 */
package unnamed;

import android.media.Spatializer;

import com.google.android.gms.internal.ads.zzfzc;
import com.google.android.gms.internal.ads.zzxt;

public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    /**
     * 0 expects a SpatialAudioSelector target; any other value expects the other target type, and
     * a mismatched target fails its cast on the first callback.
     */
    public final int kind;
    public final Object target;

    public SpatializerStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        switch (this.kind) {
            case 0:
                SpatialAudioSelector selector = (SpatialAudioSelector) this.target;
                ValueOrdering ordering = SpatialAudioSelector.DEFAULT_ORDERING;
                selector.onSpatializerStateChanged();
                return;
            default:
                zzxt zzxt1 = (zzxt) this.target;
                zzfzc zzfzc1 = zzxt.i;
                zzxt1.a();
                return;
        }
    }

    @Override
    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        switch (this.kind) {
            case 0:
                SpatialAudioSelector selector = (SpatialAudioSelector) this.target;
                ValueOrdering ordering = SpatialAudioSelector.DEFAULT_ORDERING;
                selector.onSpatializerStateChanged();
                return;
            default:
                zzxt zzxt1 = (zzxt) this.target;
                zzfzc zzfzc1 = zzxt.i;
                zzxt1.a();
                return;
        }
    }
}
