/*
 * Animation listener that hands its completion work to a BottomSheetRunnable (code 10) built
 * around this listener when the animation ends, so the runnable can reach the stored item,
 * container, view and callback. Start and repeat events queue no such work.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.Objects;

public final class FragmentAnimationListener implements Animation.AnimationListener {
    public final PendingItem fragment;
    public final ViewGroup val$container;
    public final View val$viewToAnimate;
    public final CompletionCallback callback;

    public FragmentAnimationListener(PendingItem pendingItem, ViewGroup viewGroup, View view, CompletionCallback completionCallback) {
        this.fragment = pendingItem;
        this.val$container = viewGroup;
        this.val$viewToAnimate = view;
        this.callback = completionCallback;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        if (DebugLogger.isLoggable(2)) {
            Objects.toString(this.fragment);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Posting to the container queues the runnable on the view's message loop instead of
        // running it inside the animation callback, so the finishing work runs after
        // onAnimationEnd returns.
        this.val$container.post(new BottomSheetRunnable(10, this));
        if (DebugLogger.isLoggable(2)) {
            Objects.toString(this.fragment);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }
}
