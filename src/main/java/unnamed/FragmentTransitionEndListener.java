/*
 * Finishes a fragment view's animated transition: when the animator ends, it releases the view
 * from the container's transition, restores the view's visibility on pop and tells the completion
 * callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class FragmentTransitionEndListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final boolean isPop;
    public final PendingItem fragment;
    public final CompletionCallback stateManager;

    public FragmentTransitionEndListener(ViewGroup viewGroup, View view, boolean isPop, PendingItem pendingItem, CompletionCallback fragmentStateManager) {
        this.container = viewGroup;
        this.view = view;
        this.isPop = isPop;
        this.fragment = pendingItem;
        this.stateManager = fragmentStateManager;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // endViewTransition runs first so that the container can finally drop the view it kept
        // attached during the animation.
        this.container.endViewTransition(this.view);
        if (this.isPop) {
            LogMessageBuilder.applyVisibility(this.fragment.state, this.view);
        }
        this.stateManager.complete();
        if (DebugLogger.isLoggable(2)) {
            Objects.toString(this.fragment);
        }
    }
}
