package unnamed;

import android.view.ViewTreeObserver;

/**
 * Applies a chip row's recorded width on the next global layout, once.
 */
public final class WidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChipLayout group;
    public final int width;

    public WidthLayoutListener(ChipLayout group, int width) {
        this.group = group;
        this.width = width;
    }

    @Override
    public void onGlobalLayout() {
        group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        group.applyWidth(width);
    }
}
