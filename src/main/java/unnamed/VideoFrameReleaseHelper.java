/*
 * Sets a Surface frame-rate hint, reporting IllegalStateException to zzea.zzd instead of throwing.
 */
package unnamed;

import android.view.Surface;

import com.google.android.gms.internal.ads.zzea;

public abstract class VideoFrameReleaseHelper {

    public static void setSurfaceFrameRate(Surface surface, float f) {
        // Rate 0 uses compatibility 0 (FRAME_RATE_COMPATIBILITY_DEFAULT); any other rate uses 1
        // (FRAME_RATE_COMPATIBILITY_FIXED_SOURCE).
        int i = f == 0.0f ? 0 : 1;
        try {
            surface.setFrameRate(f, i);
        } catch (IllegalStateException e) {
            zzea.zzd("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }
}
