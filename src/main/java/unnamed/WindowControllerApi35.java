package unnamed;

import android.view.Window;

/**
 * The bar controller from API 35, where the insets controller alone sets the appearance.
 */
public final class WindowControllerApi35 extends WindowControllerApi30 {
    public WindowControllerApi35(Window window) {
        super(window);
    }
}
