/*
 * Blends two packed ARGB Integer colors for an Android animator. Each color channel is raised to
 * the power 2.2, blended with HashUtil.lerp, then raised to 1/2.2 and repacked. Alpha is blended
 * without that conversion.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class ColorEvaluator implements TypeEvaluator {

    /**
     * Holds no state, so one shared instance can serve every animation.
     */
    public static final ColorEvaluator INSTANCE = new ColorEvaluator();

    // Interpolates colors in linear space (gamma 2.2), alpha linearly.
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        int startColor = ((Integer) startValue).intValue();
        // Masking after the shift drops sign extension: for 0xFF000000 the shift gives -1, and the
        // mask turns it into 255.
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        float startRed = (float) Math.pow(((startColor >> 16) & 255) / 255.0f, 2.2d);
        float startGreen = (float) Math.pow(((startColor >> 8) & 255) / 255.0f, 2.2d);
        float startBlue = (float) Math.pow((startColor & 255) / 255.0f, 2.2d);
        int endColor = ((Integer) endValue).intValue();
        float endAlpha = ((endColor >> 24) & 255) / 255.0f;
        float endRed = (float) Math.pow(((endColor >> 16) & 255) / 255.0f, 2.2d);
        float endGreen = (float) Math.pow(((endColor >> 8) & 255) / 255.0f, 2.2d);
        float endBlue = (float) Math.pow((endColor & 255) / 255.0f, 2.2d);
        // HashUtil.lerp receives the end value, the start value, the fraction and the start value
        // again, and its result is taken as the blended channel.
        float alpha = HashUtil.lerp(endAlpha, startAlpha, fraction, startAlpha);
        float red = HashUtil.lerp(endRed, startRed, fraction, startRed);
        float green = HashUtil.lerp(endGreen, startGreen, fraction, startGreen);
        float blue = HashUtil.lerp(endBlue, startBlue, fraction, startBlue);
        // 0.4545… is 1/2.2 and undoes the earlier power: a channel of 128 goes 0.502, then about
        // 0.2195, and converting that back gives 0.502 again, which rounds to 128.
        float pow = (float) Math.pow((double) blue, 0.45454545454545453d);
        return Integer.valueOf((Math.round(alpha * 255.0f) << 24) | (Math.round(((float) Math.pow((double) red, 0.45454545454545453d)) * 255.0f) << 16) | (Math.round(((float) Math.pow((double) green, 0.45454545454545453d)) * 255.0f) << 8) | Math.round(pow * 255.0f));
    }
}
