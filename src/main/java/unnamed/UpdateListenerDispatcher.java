package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * The update listener TextScaleTransition gives its animator (kind 6): each frame scales the target
 * TextView by the animated value on both axes. No code makes another kind.
 */
public final class UpdateListenerDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public UpdateListenerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        TextView textView = (TextView) this.target;
        textView.setScaleX(scale);
        textView.setScaleY(scale);
    }
}
