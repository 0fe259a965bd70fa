package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

/**
 * Kind 0 of RetryAttempt: a decompiled copy of appcompat's ActionBarContextView visibility
 * animation listener. It reads the view's package-private members and nothing in the program
 * builds it (appcompat runs its own), so it stays out of the build.
 */
public final class RetryAttemptLibraryCopies implements ViewAnimationCallback {
    public final int kind;
    public Object target;
    public int count;
    public boolean flag;

    public RetryAttemptLibraryCopies(ActionBarContextView actionBarContextView) {
        kind = 0;
        this.target = actionBarContextView;
        this.flag = false;
    }

    @Override
    public final void onStart() {
        // While flag is set, onReset does nothing until onFinish clears it.
        this.flag = true;
    }

    @Override
    public final void onFinish() {
        ActionBarContextView.a((ActionBarContextView) this.target);
        this.flag = false;
    }

    @Override
    public final void onReset() {
        if (this.flag) {
            return;
        }
        // Clears t, then passes count, which stays 0 for kind 0 unless it is set elsewhere.
        ActionBarContextView actionBarContextView = (ActionBarContextView) this.target;
        actionBarContextView.t = null;
        ActionBarContextView.b(actionBarContextView, this.count);
    }
}
