package unnamed;

import android.view.Window;

/**
 * The bar controller below API 26: light status bar only.
 */
public final class WindowControllerLegacy extends WindowBarController {
    public WindowControllerLegacy(Window window) {
        super(window);
    }
}
