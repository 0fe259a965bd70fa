package unnamed;

import android.view.View;

/** The holder of a view that AnimatorUpdateDispatcher kind 0 fades (its alpha follows the animator). No code of the program builds it. */
public final class FadeViewHolder {
    public final View fadeView;

    public FadeViewHolder(View fadeView) {
        this.fadeView = fadeView;
    }
}
