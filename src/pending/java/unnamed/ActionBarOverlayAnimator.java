/*
 * Runnable that animates the translationY of the layout's r view. Mode 0 moves it back to 0, and
 * any other mode moves it up by its full height. Each run calls h() first and stores the new
 * animator, with L as its listener, in K.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarOverlayAnimator implements Runnable {
    public final int mode;
    public final ActionBarOverlayLayout layout;

    public ActionBarOverlayAnimator(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
        this.mode = i;
        this.layout = actionBarOverlayLayout;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
                actionBarOverlayLayout.h();
                actionBarOverlayLayout.K = actionBarOverlayLayout.r.animate().translationY(0.0f).setListener(actionBarOverlayLayout.L);
                return;
            default:
                ActionBarOverlayLayout actionBarOverlayLayout2 = this.layout;
                actionBarOverlayLayout2.h();
                // Translating by minus the height, for example -56 for an r that is 56 pixels
                // high, places r exactly its own height above its resting position.
                actionBarOverlayLayout2.K = actionBarOverlayLayout2.r.animate().translationY(-actionBarOverlayLayout2.r.getHeight()).setListener(actionBarOverlayLayout2.L);
                return;
        }
    }
}
