package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * One listener serves many animations. kind picks the branch, and target must have the type that
 * branch casts to, or a ClassCastException is thrown. Kinds without a branch fall back to the
 * no-op adapter methods. Kinds 0-7, 9 and 10 (library copies no code builds) stand in
 * AnimatorDispatchListenerLibraryCopies.
 */
public final class AnimatorDispatchListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorDispatchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public void onAnimationStart(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    public void onAnimationCancel(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    public void onAnimationEnd(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 8:
                ((TransitionItem) obj).onAnimationFinished();
                // Detaches itself so the item is not notified again if this animator runs again.
                animator.removeListener(this);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
