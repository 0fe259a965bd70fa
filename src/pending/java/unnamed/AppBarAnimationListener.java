/*
 * Responds to value-animator updates in one of two ways, chosen by kind. Kind 0 feeds the animated
 * float into the given shape drawable, and also into the app bar's own drawable L when L is of the
 * same type. Every other kind invalidates the parent view of the wrapped delegate's d so that it
 * redraws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AppBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object holder;

    public AppBarAnimationListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.holder = obj2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                v93 materialShapeDrawable = (v93) this.holder;
                int i = AppBarLayout.P;
                // The animator must produce Float values. The same value goes to both drawables,
                // so they stay in step.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                materialShapeDrawable.m(floatValue);
                Drawable drawable = appBarLayout.L;
                if (drawable instanceof v93) {
                    ((v93) drawable).m(floatValue);
                }
                Iterator it = appBarLayout.F.iterator();
                if (it.hasNext()) {
                    throw CommonUtils2.castFailure(it);
                }
                Iterator it2 = appBarLayout.G.iterator();
                if (it2.hasNext()) {
                    throw CommonUtils2.castFailure(it2);
                }
                return;
            default:
                ((View) ((ru6) ((TaggedWrapper) this.target).delegate).d.getParent()).invalidate();
                return;
        }
    }
}
