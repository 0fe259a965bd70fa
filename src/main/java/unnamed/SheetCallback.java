package unnamed;

import android.view.View;

/**
 * Told when a bottom sheet changes state and when its view is captured for dragging.
 */
public abstract class SheetCallback {
    public abstract void onStateChanged(int state, View view);

    public abstract void onViewCaptured(View view);
}
