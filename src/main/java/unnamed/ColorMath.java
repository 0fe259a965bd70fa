package unnamed;

import androidx.core.graphics.ColorUtils;

/**
 * Colour arithmetic for tints and shades.
 */
public final class ColorMath {
    private ColorMath() {
    }

    /** Mixes ratio of other into color: blend(c, 0.36f, black) darkens c by 36%. */
    public static int blend(int color, float ratio, int other) {
        return ColorUtils.blendARGB(color, other, ratio);
    }

    /** color with its alpha replaced by alpha (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
