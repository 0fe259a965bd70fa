/*
 * Slides a scroll-hidden view back into sight when touch exploration is switched on, so a screen
 * reader user can reach it. kind selects which Material behavior class the stored behavior is
 * treated as.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final CoordinatorLayout.Behavior behavior;
    public final View view;

    public TouchExplorationListener(final CoordinatorLayout.Behavior behavior, final View view, final int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(final boolean b) {
        final CoordinatorLayout.Behavior behavior = this.behavior;
        final View view = this.view;
        switch (this.kind) {
            default:
                // Events with b false do nothing, and the cast only happens when b is true, so a
                // mismatched behavior fails only on an enabling event; the view is not hidden
                // again when exploration turns off.
                if (b && ((HideViewOnScrollBehavior)behavior).isScrolledOut()) {
                    ((HideViewOnScrollBehavior)behavior).slideIn(view);
                    break;
                }
                break;
            // kind 0 expects a HideBottomViewOnScrollBehavior and slides the view up only if it is
            // currently scrolled down.
            case 0:
                if (b && ((HideBottomViewOnScrollBehavior)behavior).isScrolledDown()) {
                    ((HideBottomViewOnScrollBehavior)behavior).slideUp(view);
                    break;
                }
                break;
        }
    }
    
    /**
     * 0 selects HideBottomViewOnScrollBehavior; any other value selects HideViewOnScrollBehavior,
     * and a behavior of the wrong type throws ClassCastException.
     */
    public final int kind;
}
