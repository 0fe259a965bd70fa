package unnamed;

import android.view.Window;

/**
 * Sets whether a window's system bars show dark icons for a light background: setEnabledState
 * for the status bar, onEnabledChanged for the navigation bar.
 */
public abstract class WindowController {
    public final Window window;

    public WindowController(Window window) {
        this.window = window;
    }

    public abstract void setEnabledState(boolean lightStatusBar);

    public abstract void onEnabledChanged(boolean lightNavigationBar);

    /** value, kept between min and max. */
    public static long coerceInLong(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
