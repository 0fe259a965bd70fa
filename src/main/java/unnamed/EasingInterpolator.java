package unnamed;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * An easing curve; kind 1, which the back animations use to restore a view, is fast out, slow in.
 */
public final class EasingInterpolator implements Interpolator {
    public final int kind;
    private final Interpolator curve = new FastOutSlowInInterpolator();

    public EasingInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
