/*
 * Runs a caller's follow-up once a fade-out animation has finished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/** The listener of PlaybackUiHelper.fadeOut: once the view has faded out, the caller's runnable runs. */
public final class FadeOutListener extends AnimatorListenerAdapter {
    public final View view;
    public final ObjectAnimator animator;
    public final Runnable runnable;

    public FadeOutListener(View view, ObjectAnimator animator, Runnable runnable) {
        this.view = view;
        this.animator = animator;
        this.runnable = runnable;
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so the runnable runs whether the fade
     * completes or is cut short.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // A null runnable is allowed: the end then passes with nothing to run.
        if (runnable != null) {
            runnable.run();
        }
    }
}
