package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the app's process shows any screen: set from the process lifecycle (started or
 * stopped) and from the framework's trim-memory signal that the UI is hidden.
 */
public final class VisibilityTracker {
    /** Set once the process lifecycle observer is added. */
    public static final AtomicBoolean registered = new AtomicBoolean(false);
    private static volatile boolean visible;

    private VisibilityTracker() {
    }

    public static void setVisible(String reason, boolean isVisible) {
        if (visible != isVisible) {
            AppLog.d("AppVisibility", "visible=" + isVisible + " reason=" + reason);
        }
        visible = isVisible;
    }

    public static boolean isVisible() {
        return visible;
    }
}
