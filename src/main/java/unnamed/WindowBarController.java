package unnamed;

import android.view.View;
import android.view.Window;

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
        // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; the translucent status flag is cleared and the
        // bar background drawn by the window.
        if (lightStatusBar) {
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            decor.setSystemUiVisibility(flags | 8192);
        } else {
            decor.setSystemUiVisibility(flags & ~8192);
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
