/*
 * Animator listener that builds, on each frame, window insets between two snapshots and dispatches
 * them with the animation state to a view. The animator's fraction goes into the state's progress,
 * and the interpolated fraction drives the blend. Only insets types in typeMask are blended, and
 * the others are copied from startInsets. The insets builder is chosen to match the running SDK
 * level.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationState state;
    public final WindowInsetsCompat startInsets;
    public final WindowInsetsCompat endInsets;
    public final int typeMask;
    public final View targetView;

    public InsetsAnimationUpdater(AnimationState animationState, WindowInsetsCompat windowInsetsCompat, WindowInsetsCompat windowInsetsCompat2, int i, View view) {
        this.state = animationState;
        this.startInsets = windowInsetsCompat;
        this.endInsets = windowInsetsCompat2;
        this.typeMask = i;
        this.targetView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        AnimationState animationState = this.state;
        AnimationProgress progress = animationState.progress;
        // The fraction is set first so that the interpolated fraction read next reflects this
        // frame.
        progress.setFraction(animatedFraction);
        float fC = progress.getInterpolatedFraction();
        PathInterpolator pathInterpolator = InsetsAnimationDispatcher.INTERPOLATOR;
        int i2 = Build.VERSION.SDK_INT;
        InsetsBuilderImpl builder;
        WindowInsetsCompat windowInsetsCompat = this.startInsets;
        // API levels 34, 30 and 29 each get their own builder, and older levels use the legacy
        // one.
        if (i2 >= 34) {
            builder = new InsetsBuilderApi34(windowInsetsCompat);
        } else if (i2 >= 30) {
            builder = new InsetsBuilderApi30(windowInsetsCompat);
        } else {
            builder = i2 >= 29 ? new InsetsBuilderApi29(windowInsetsCompat) : new InsetsBuilderLegacy(windowInsetsCompat);
        }
        // Each bit up to 512 is one insets type.
        for (int i3 = 1; i3 <= 512; i3 <<= 1) {
            WindowInsetsImpl impl = windowInsetsCompat.impl;
            // Types outside typeMask keep their startInsets values unchanged.
            if ((this.typeMask & i3) == 0) {
                builder.setInsets(i3, impl.getInsets(i3));
            } else {
                Insets startValue = impl.getInsets(i3);
                Insets endValue = this.endInsets.impl.getInsets(i3);
                float f = startValue.left - endValue.left;
                float f1 = 1.0f - fC;
                // For each side, (start − end) × (1 − fraction) + 0.5, truncated to int, is passed
                // to insetInsets. For example, left 100 and 40 at fraction 0.25 gives 60 × 0.75 +
                // 0.5 = 45.5, which truncates to 45.
                builder.setInsets(
                        i3,
                        WindowInsetsCompat.insetInsets(
                                startValue,
                                (int) (f * f1 + 0.5),
                                (int) ((startValue.top - endValue.top) * f1 + 0.5),
                                (int) ((startValue.right - endValue.right) * f1 + 0.5),
                                (int) ((startValue.bottom - endValue.bottom) * f1 + 0.5)
                        )
                );
            }
        }
        WindowInsetsCompat windowInsetsCompatB = builder.build();
        List list = Collections.singletonList(animationState);
        InsetsAnimationDispatcher.dispatchProgress(this.targetView, windowInsetsCompatB, list);
    }
}
