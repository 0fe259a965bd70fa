/*
 * Animation listener for a SwipeRefreshLayout whose mode picks what happens when an animation
 * ends; start and repeat events do nothing. Mode 0 either starts N at full alpha or calls l, and
 * any other mode starts a 150 ms RefreshScaleAnimation on the SpinnerCircleView H.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int i = this.mode;
        SwipeRefreshLayout swipeRefreshLayout = this.layout;
        switch (i) {
            case 0:
                // When q is set, N is made fully opaque and started, a RefreshAction is dispatched
                // to the handler owner's view model only if S is set and p is non-null, and B
                // records H's current top; otherwise l is called.
                if (swipeRefreshLayout.q) {
                    swipeRefreshLayout.N.setAlpha(255);
                    swipeRefreshLayout.N.start();
                    if (swipeRefreshLayout.S && swipeRefreshLayout.p != null) {
                        ((SwipeRefreshHandler) swipeRefreshLayout.p).owner.getViewModel().dispatch(RefreshAction.INSTANCE);
                    }
                    swipeRefreshLayout.B = swipeRefreshLayout.H.getTop();
                    return;
                }
                swipeRefreshLayout.l();
                return;
            default:
                RefreshScaleAnimation scaleDownAnimation = new RefreshScaleAnimation(swipeRefreshLayout, 1);
                swipeRefreshLayout.P = scaleDownAnimation;
                scaleDownAnimation.setDuration(150L);
                SpinnerCircleView circleView = swipeRefreshLayout.H;
                // The circle's listener and running animation are cleared so the new scale
                // animation starts on a view with neither attached.
                circleView.animationListener = null;
                circleView.clearAnimation();
                swipeRefreshLayout.H.startAnimation(swipeRefreshLayout.P);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        int i = this.mode;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int i = this.mode;
    }
}
