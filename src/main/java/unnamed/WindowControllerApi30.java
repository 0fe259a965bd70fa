/*
 * Each override passes its own bar's appearance mask to setAppearance, so the status and
 * navigation bars are set independently through the window's insets controller.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Light system bars through the window's insets controller (API 30 to 34).
 */
public class WindowControllerApi30 extends WindowController {
    public WindowControllerApi30(Window window) {
        super(window);
    }

    @Override
    public void setEnabledState(boolean lightStatusBar) {
        setAppearance(lightStatusBar, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    @Override
    public void onEnabledChanged(boolean lightNavigationBar) {
        setAppearance(lightNavigationBar, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public final void setAppearance(boolean set, int mask) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            // The mask as the second argument limits the change to that bit: true writes (mask,
            // mask), false writes (0, mask), and the other bar is left as it was.
            controller.setSystemBarsAppearance(set ? mask : 0, mask);
        }
    }
}
