package unnamed;

import androidx.media3.common.util.Log;

/**
 * Log helpers of the media session and frame-processing copies, all under one tag.
 */
public final class MiscUtils {
    private static final String TAG = "MediaSession";

    private MiscUtils() {
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logException(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }
}
