/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent into final
 * fields, reading each one through the shared helper, and lists all four in toString.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventCompat {
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;
    public final float progress;

    public BackEventCompat(BackEvent backEvent) {
        // Throws a NullPointerException on a null event before any helper call is made.
        backEvent.getClass();
        BackEventHelper helper = BackEventHelper.INSTANCE;
        float fD = helper.getTouchX(backEvent);
        float fE = helper.getTouchY(backEvent);
        float fB = helper.getProgress(backEvent);
        int iC = helper.getSwipeEdge(backEvent);
        this.touchX = fD;
        this.touchY = fE;
        this.progress = fB;
        this.swipeEdge = iC;
    }

    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress
                + ", swipeEdge=" + this.swipeEdge + "}";
    }
}
