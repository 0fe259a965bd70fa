package unnamed;

import android.view.View;

/**
 * The view an animation moves, fades or scales.
 */
public class AnimationTarget {
    public final View view;

    public AnimationTarget(View view) {
        this.view = view;
    }
}
