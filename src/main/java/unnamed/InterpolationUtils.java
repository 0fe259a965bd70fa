/*
 * Shared animation interpolator instances, created once and reused, plus float and int linear
 * interpolation helpers.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolationUtils {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final androidx.interpolator.view.animation.FastOutSlowInInterpolator FAST_OUT_SLOW_IN = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
    public static final androidx.interpolator.view.animation.LinearOutSlowInInterpolator LINEAR_OUT_SLOW_IN = new androidx.interpolator.view.animation.LinearOutSlowInInterpolator();
    public static final androidx.interpolator.view.animation.FastOutLinearInInterpolator ACCELERATE_INTERPOLATOR = new androidx.interpolator.view.animation.FastOutLinearInInterpolator();
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    public static float lerp(float startValue, float endValue, float fraction) {
        return Logger2.subtractMultiplyAdd(endValue, startValue, fraction, startValue);
    }

    public static float clampedLerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        // Fractions at or before startFraction give startValue and at or after endFraction give
        // endValue; between them the fraction is rescaled, so bounds 0.2 and 0.6 with fraction 0.4
        // pass 0.5 to lerp. When both bounds are equal the first two tests cover every input, so
        // there is no division by zero.
        return fraction <= startFraction ? startValue : fraction >= endFraction ? endValue : lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }

    public static int lerpInt(int startValue, float fraction, int endValue) {
        // Rounds the scaled difference, so 10 to 20 at 0.25 gives 10 + round(2.5) = 13.
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
