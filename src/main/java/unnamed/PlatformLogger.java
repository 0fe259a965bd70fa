package unnamed;

import android.util.Log;

/**
 * The HTTP client's log.
 */
public final class PlatformLogger {
    public static final PlatformLogger INSTANCE = new PlatformLogger();

    /** Warns of a leaked connection; origin, when a Throwable, shows where its call was made. */
    public void logLeak(Object origin, String message) {
        if (origin instanceof Throwable) {
            Log.w("OkHttp", message, (Throwable) origin);
        } else {
            Log.w("OkHttp", message + " To see where this was allocated, keep a stack trace with each call.");
        }
    }
}
