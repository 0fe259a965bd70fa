/*
 * Static helpers that build platform WindowInsetsAnimation objects and their Bounds, which need
 * API level 30; prepare and release are empty.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsAnimationFactory  {

    public static void prepare() {
	}

    public static void release() {
	}

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
		return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
	}

    /**
     * type is a WindowInsets.Type mask naming the insets being animated.
     */
    public static WindowInsetsAnimation createAnimation(int type, Interpolator interpolator, long durationMillis) {
		return new WindowInsetsAnimation(type, interpolator, durationMillis);
	}
}
