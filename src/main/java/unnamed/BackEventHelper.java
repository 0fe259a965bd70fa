/*
 * A stateless singleton. Each getter forwards to the matching BackEvent getter and returns it
 * unchanged, so the progress stays in BackEvent's 0 to 1 range and the swipe edge stays
 * BackEvent's own int constant.
 */
package unnamed;

import android.window.BackEvent;

/**
 * Reads the values of a platform back event (API 34 and later).
 */
public final class BackEventHelper {
    public static final BackEventHelper INSTANCE = new BackEventHelper();

    public final float getTouchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }

    public final float getProgress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }
}
