/*
 * Animates a TextView's scale during a transition. Both capture methods store the view's
 * horizontal scale under one key. createAnimator then builds a ValueAnimator from the start value
 * to the end value and hands its updates to UpdateListenerDispatcher along with the end view.
 * Views that are not TextViews are ignored.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

public final class TextScaleTransition extends TransitionItem {

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            View textview = (TextView) view;
            // Only scaleX is recorded, as a boxed Float, which is the type createAnimator casts
            // back to.
            transitionValues.values.put("android:textscale:scale", textview.getScaleX());
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            View textview = (TextView) view;
            transitionValues.values.put("android:textscale:scale", textview.getScaleX());
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues transitionValues, TransitionValues transitionValues2) {
        // Returns no animator when either scene lacks values, either view is not a TextView, or
        // the two scales match.
        if (transitionValues == null || transitionValues2 == null) {
            return null;
        }
        View view = transitionValues.view;
        if (!(view instanceof TextView) || !(transitionValues2.view instanceof TextView)) {
            return null;
        }
        TextView textView = (TextView) transitionValues2.view;
        Map map = transitionValues.values;
        Map map2 = transitionValues2.values;
        // A missing value counts as 1.0, so a start of 0.5 with no end value animates from 0.5 to
        // 1.0.
        float scale = map.get("android:textscale:scale") != null ? ((Float) map.get("android:textscale:scale")).floatValue() : 1.0f;
        float scale2 = map2.get("android:textscale:scale") != null ? ((Float) map2.get("android:textscale:scale")).floatValue() : 1.0f;
        // Exact float comparison; equal values need no animation.
        if (scale == scale2) {
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofFloat((float) scale, (float) scale2);
        animator.addUpdateListener(new UpdateListenerDispatcher(6, textView));
        return animator;
    }
}
