package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * Base of the predictive back animations: the view they move and the curve that eases the back
 * progress (standard decelerate).
 */
public abstract class BackAnimationHelper {
    public final View view;
    public final TimeInterpolator interpolator = PathInterpolatorCompat.create(0.0F, 0.0F, 0.0F, 1.0F);

    public BackAnimationHelper(View view) {
        this.view = view;
    }
}
