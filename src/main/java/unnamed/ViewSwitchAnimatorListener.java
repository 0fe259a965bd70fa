/*
 * Hooks a view-switch animation's start and end for an owner. On start, the incoming view is made
 * visible at zero alpha. On end, the owner records its final visibility and drops its animator
 * reference, the outgoing view is hidden, and the incoming view is reset to rest. Either view may
 * be null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class ViewSwitchAnimatorListener extends AnimatorListenerAdapter {
    public final ViewSwitchOwner owner;
    public final int finalVisibility;
    public final TextView hideTarget;
    public final int mode;
    public final TextView showTarget;

    public ViewSwitchAnimatorListener(ViewSwitchOwner viewSwitchOwner, int finalVisibility, TextView hideTarget, int mode, TextView showTarget) {
        this.owner = viewSwitchOwner;
        this.finalVisibility = finalVisibility;
        this.hideTarget = hideTarget;
        this.mode = mode;
        this.showTarget = showTarget;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int visibility = this.finalVisibility;
        ViewSwitchOwner viewSwitchOwner = this.owner;
        // onAnimationEnd also runs after a cancel, so a cancelled switch still commits
        // finalVisibility and frees activeAnimator for the next one.
        viewSwitchOwner.visibility = visibility;
        viewSwitchOwner.activeAnimator = null;
        View view = this.hideTarget;
        if (view != null) {
            // INVISIBLE, so the hidden view keeps its layout space. In mode 1 the
            // owner's message text is also cleared.
            view.setVisibility(View.INVISIBLE);
            if (this.mode == 1) {
                TextView textView = viewSwitchOwner.messageView;
                if (textView != null) {
                    textView.setText((CharSequence) null);
                }
            }
        }
        View shownView = this.showTarget;
        if (shownView != null) {
            // Reset so the shown view ends at its layout place and at full opacity, whatever the
            // animator left.
            shownView.setTranslationY(0.0f);
            shownView.setAlpha(1.0f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view = this.showTarget;
        if (view != null) {
            // The view starts transparent so it does not appear at full opacity
            // before animating.
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0.0f);
        }
    }
}
