package unnamed;

import android.util.Log;

/**
 * The log of the media engine and session copies: each message goes to logcat under one tag,
 * with its cause when there is one.
 */
public final class AppLogger {
    public static final String TAG = "Media";

    private AppLogger() {
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }
}
