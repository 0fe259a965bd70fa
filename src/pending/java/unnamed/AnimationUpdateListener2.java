/*
 * Applies a float animation value to the view in delegate.d: mode 0 drives alpha, and any other
 * mode drives scale on both axes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final uk0 target;

    public AnimationUpdateListener2(uk0 delegate, int i) {
        this.mode = i;
        this.target = delegate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        uk0 delegate = this.target;
        switch (i) {
            case 0:
                // The animator must produce Float values, as ValueAnimator.ofFloat does, or the
                // cast throws ClassCastException.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                delegate.d.setAlpha(floatValue);
                return;
            default:
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = delegate.d;
                // Both axes get the same value, so the view scales uniformly; 0.5 halves its width
                // and height.
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;
        }
    }
}
