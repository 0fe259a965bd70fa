package unnamed;

import android.view.ViewTreeObserver;

/** Restores a ChipScrollRow's pending chip index on its next layout (TaskDispatcher kind 14). No code of the program builds that kind. */
public final class LayoutRestoreListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChipScrollRow row;
    public final int index;

    public LayoutRestoreListener(ChipScrollRow row, int index) {
        this.row = row;
        this.index = index;
    }

    // No code of the program builds TaskDispatcher kind 14, and nothing tells how the index is restored.
    @Override
    public void onGlobalLayout() {
        throw new UnsupportedOperationException("LayoutRestoreListener.onGlobalLayout: not in the first commit");
    }
}
