package unnamed;

/**
 * Colour arithmetic in the forms the callers use, done by androidx ColorUtils. blend(c, amount,
 * other) mixes amount (0 to 1) of other into c.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int blend(int color, float amount, int other) {
        return androidx.core.graphics.ColorUtils.blendARGB(color, other, amount);
    }

    public static int blendColors(int color, float amount, int other) {
        return blend(color, amount, other);
    }

    public static int blendTowards(int color, float amount, int other) {
        return blend(color, amount, other);
    }

    public static int applyAlpha(int color, float amount, int overlay) {
        return blend(color, amount, overlay);
    }

    /** The colour with its alpha replaced by alpha (0 to 255). */
    public static int setAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }

    public static int withAlpha(int color, int alpha) {
        return setAlpha(color, alpha);
    }

    public static int setAlphaComponent(int color, int alpha) {
        return setAlpha(color, alpha);
    }

    public static int l(int color, int alpha) {
        return setAlpha(color, alpha);
    }

    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }

    /** Relative luminance, 0 for black to 1 for white. */
    public static double luminance(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color);
    }

    public static double computeLuminance(int color) {
        return luminance(color);
    }

    public static double getLuminance(int color) {
        return luminance(color);
    }

    /** The contrast ratio of an opaque foreground on a background, 1 to 21. */
    public static double contrastRatio(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.calculateContrast(setAlpha(foreground, 255), setAlpha(background, 255));
    }

    public static int xyzToArgb(float x, float y, float z) {
        return androidx.core.graphics.ColorUtils.XYZToColor(x, y, z);
    }
}
