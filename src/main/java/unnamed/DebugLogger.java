package unnamed;

import androidx.fragment.app.FragmentManager;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * Fragment manager log level checks and small debug log helpers.
 */
public final class DebugLogger {

    private DebugLogger() {
    }

    /** Whether the fragment manager logs at the given android.util.Log level. */
    public static boolean isLoggable(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }

    /** Debug log of message followed by value, under tag. */
    public static void log(String message, Object value, String tag) {
        AppLog.d(tag, message + value);
    }

    /** Debug log of prefix, first, separator and size, under tag. */
    public static void logSize(Object size, String prefix, Object first, String separator, String tag) {
        AppLog.d(tag, prefix + first + separator + size);
    }
}
