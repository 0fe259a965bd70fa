/*
 * Updates a side sheet's left margin on every frame of a ValueAnimator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View contentView;
    public final ViewGroup.MarginLayoutParams marginParams;
    public final SideSheetBehavior sheet;
    public final int startMargin;

    public SideSheetAnimationUpdater(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        this.sheet = sideSheetBehavior;
        this.marginParams = marginLayoutParams;
        this.startMargin = i;
        this.contentView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Each frame computes a margin with lerpInt from startMargin, the animated fraction and 0,
        // and applies it to the shared layout params. requestLayout then lets the new margin take
        // effect.
        this.sheet.a.setLeftMargin(this.marginParams, InterpolationUtils.lerpInt(this.startMargin, valueAnimator.getAnimatedFraction(), 0));
        this.contentView.requestLayout();
    }
}
