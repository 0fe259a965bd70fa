package unnamed;

import android.view.View;

/**
 * A view waiting to be removed from its parent.
 */
public final class PendingViewRemoval {
    public final View view;

    public PendingViewRemoval(View view) {
        this.view = view;
    }
}
