package unnamed;

import android.animation.Animator;
import android.widget.TextView;

/**
 * A view switching between two messages: the visibility it is going to, the animation running,
 * and the message view.
 */
public final class ViewSwitchOwner {
    public int visibility;
    public Animator activeAnimator;
    public TextView messageView;
}
