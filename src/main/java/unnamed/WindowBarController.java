package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Light system bars through the decor view's visibility flags (API 23 to 29): the status bar's
 * flag here; the navigation bar's, setImmersive, only from API 26.
 */
public abstract class WindowBarController extends WindowAwareBase {
    public WindowBarController(Window window) {
        super(window);
    }

    @Override
    public void setEnabledState(boolean lightStatusBar) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // The translucent status flag is cleared and the
        // bar background drawn by the window.
        if (lightStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public final void onEnabledChanged(boolean lightNavigationBar) {
        setImmersive(lightNavigationBar);
    }

    /** Light navigation bar; nothing before API 26. */
    public void setImmersive(boolean enable) {
    }
}
