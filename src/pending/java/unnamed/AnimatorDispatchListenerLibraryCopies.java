/*
 * Each callback reads kind and target, switches on kind and casts target to the type that branch
 * needs. Kinds with no branch in a callback fall through to the adapter's empty method. Some kinds
 * act in several callbacks as a pair. Kind 10 disables a control on start and enables it again on
 * cancel and end. Kind 1 applies the current tint color on start and the whole tint list on end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.gms.ads.internal.overlay.zzs;
import com.google.android.gms.cast.framework.internal.featurehighlight.InnerZoneDrawable;
import com.google.android.gms.cast.framework.internal.featurehighlight.zzh;
import com.google.android.gms.internal.cast.zzgp;
import com.google.android.gms.internal.cast.zzgy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

/**
 * AnimatorDispatchListener's kinds 0-7, 9 and 10: decompiled copies of AppCompat, Material and Cast
 * animation listeners that read those libraries' private members (ActionBarOverlayLayout.K/x,
 * BottomSheetBehavior.Y, SideSheetBehavior.p, zzh.s ...) or classes no file holds (AnimatedTintDrawable,
 * RestartableAnimation). No code builds those kinds; the served libraries run their own. They stay out
 * of the build, unchanged, and keep their numbers.
 */
public final class AnimatorDispatchListenerLibraryCopies extends AnimatorListenerAdapter {
    /**
     * The same kind value steers start, cancel and end, so one instance must be built with the
     * kind whose branches match its animation.
     */
    public final int kind;
    /**
     * Never checked before the cast, so a target of the wrong type for its kind throws
     * ClassCastException.
     */
    public final Object target;

    public AnimatorDispatchListenerLibraryCopies(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public void onAnimationStart(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                AnimatedTintDrawable tintDrawable = (AnimatedTintDrawable) obj;
                // iterate over a copy so the targets may change while tinting
                for (TintTarget tintTarget : new ArrayList<TintTarget>(tintDrawable.tintTargets)) {
                    TintState tintState = tintTarget.state;
                    ColorStateList colorStateList = tintState.tintList;
                    if (colorStateList != null) {
                        // getColorForState falls back to the list's default color when stateSet
                        // matches no entry. Each target that has a list calls setTint again, so
                        // the last such target decides the color.
                        tintDrawable.setTint(colorStateList.getColorForState(tintState.stateSet, colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 10:
                zzs zzs = (zzs) obj;
                // Both zzs and its field i are disabled while the animation runs. Cancel and end
                // both re-enable them, so they come back whether the animation finishes or is
                // cancelled.
                zzs.setEnabled(false);
                zzs.i.setEnabled(false);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    public void onAnimationCancel(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                // Cancel and end both clear K and x. Android calls end after cancel, so a
                // cancelled run sets the same values twice.
                actionBarOverlayLayout.K = null;
                actionBarOverlayLayout.x = false;
                return;
            case 5:
                // Only cancel has a kind 5 branch. After super, y is forced to 1.0 and
                // invalidateSelf redraws with that value. A completed run leaves y as the
                // animation set it.
                super.onAnimationCancel(animator);
                FocusRingDrawable focusRingDrawable = (FocusRingDrawable) obj;
                focusRingDrawable.y = 1.0f;
                focusRingDrawable.invalidateSelf();
                return;
            case 10:
                zzs zzs = (zzs) obj;
                zzs.setEnabled(true);
                zzs.i.setEnabled(true);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    public void onAnimationEnd(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.K = null;
                actionBarOverlayLayout.x = false;
                return;
            case 1:
                AnimatedTintDrawable tintDrawable = (AnimatedTintDrawable) obj;
                for (TintTarget tintTarget : new ArrayList<TintTarget>(tintDrawable.tintTargets)) {
                    ColorStateList colorStateList = tintTarget.state.tintList;
                    if (colorStateList != null) {
                        // At the end the whole ColorStateList is applied instead of one resolved
                        // color, so later state changes still pick their own colors.
                        tintDrawable.setTintList(colorStateList);
                    }
                }
                return;
            case 2:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                // Moves the sheet to state 5, then relayouts the referenced view. The Reference
                // and its referent are both checked because the view may already be gone.
                bottomSheetBehavior.v(5);
                Reference reference = bottomSheetBehavior.Y;
                if (reference != null && reference.get() != null) {
                    ((View) bottomSheetBehavior.Y.get()).requestLayout();
                    return;
                }
                return;
            case 3:
                RestartableAnimation restartableAnimation = (RestartableAnimation) obj;
                // Each end resets the object and starts its animator again, so the animation
                // repeats until something else stops it.
                restartableAnimation.reset();
                restartableAnimation.animator.start();
                return;
            case 4:
                ((ExpandableTransformationBehavior) obj).b = null;
                return;
            case 6:
                BottomContainerBackAnimator bottomContainerBackAnimator = (BottomContainerBackAnimator) obj;
                // Returns the container to its resting translation and progress 0.
                bottomContainerBackAnimator.container.setTranslationY(0.0f);
                bottomContainerBackAnimator.setProgress(0.0f);
                return;
            case 7:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                // Same steps as kind 2, applied to a side sheet and its view held in p.
                sideSheetBehavior.f(5);
                Reference reference2 = sideSheetBehavior.p;
                if (reference2 != null && reference2.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    return;
                }
                return;
            case 9:
                zzh zzh = (zzh) obj;
                zzh.getClass();
                // Builds a pulse on the inner zone drawable. Scale first grows from 1.0 to 1.1
                // over 500 ms. Then it shrinks back to 1.0 while pulseScale goes from 1.1 to 2.0
                // and pulseAlpha from 1.0 to 0.0, also over 500 ms. One run lasts 1,000 ms and
                // starts after a 500 ms delay.
                AnimatorSet animatorSet = new AnimatorSet();
                InnerZoneDrawable innerZoneDrawable = zzh.s;
                ObjectAnimator duration = ObjectAnimator.ofFloat(innerZoneDrawable, "scale", new float[]{1.0f, 1.1f}).setDuration(500);
                ObjectAnimator duration2 = ObjectAnimator.ofFloat(innerZoneDrawable, "scale", new float[]{1.1f, 1.0f}).setDuration(500);
                ObjectAnimator duration3 = ObjectAnimator.ofPropertyValuesHolder(innerZoneDrawable, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("pulseScale", new float[]{1.1f, 2.0f}), PropertyValuesHolder.ofFloat("pulseAlpha", new float[]{1.0f, 0.0f})}).setDuration(500);
                animatorSet.play(duration);
                animatorSet.play(duration2).with(duration3).after(duration);
                animatorSet.setInterpolator(zzgy.zzc());
                animatorSet.setStartDelay(500);
                zzgp.zzb(animatorSet, -1, null);
                // The set is stored in u before it starts, so it can be reached while running.
                zzh.u = animatorSet;
                animatorSet.start();
                return;
            case 10:
                zzs zzs = (zzs) obj;
                zzs.setEnabled(true);
                zzs.i.setEnabled(true);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
