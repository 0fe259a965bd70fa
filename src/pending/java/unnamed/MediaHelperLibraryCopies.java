package unnamed;

import androidx.core.widget.NestedScrollView;

/**
 * MediaHelper's NestedScrollView role (the FloatValueSource members): a decompiled copy of androidx.core's
 * NestedScrollView fling target, which reads the view's package-private scroll factor and its private scroller
 * (NestedScrollView.r). Nothing in the program builds a MediaHelper over a NestedScrollView (the served androidx.core
 * runs its own), so it stays out of the build, unchanged.
 */
public final class MediaHelperLibraryCopies implements FloatValueSource {
    public final Object delegate;

    public MediaHelperLibraryCopies(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final float getValue() {
        return -((NestedScrollView) this.delegate).getVerticalScrollFactorCompat();
    }

    @Override
    public final void reset() {
        ((NestedScrollView) this.delegate).r.abortAnimation();
    }

    /**
     * A zero velocity is rejected without touching the scroller. Otherwise a running animation is
     * stopped before the fling. The cast truncates, so 0.7 is accepted but flings with 0.
     */
    @Override
    public final boolean isAccepted(float value) {
        if (value == 0.0f) {
            return false;
        }
        reset();
        ((NestedScrollView) this.delegate).fling((int) value);
        return true;
    }
}
