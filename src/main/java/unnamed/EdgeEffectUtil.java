/*
 * Static helper that forwards a pull distance and touch position to an EdgeEffect's two-argument
 * onPull.
 */
package unnamed;

import android.widget.EdgeEffect;

public abstract class EdgeEffectUtil {
    public static void pull(EdgeEffect edgeEffect, float f, float f2) {
        edgeEffect.onPull(f, f2);
    }
}
