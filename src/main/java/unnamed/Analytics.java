package unnamed;

import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Event and user-property reporting; events go through AnalyticsLogger.
 */
public final class Analytics {
    private static final Analytics instance = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return instance;
    }

    public static void logEvent(Bundle params, String name) {
        AnalyticsLogger.logEvent(params, name);
    }

    /** Leaves a breadcrumb in the crash reporter's log. */
    public void log(String message) {
        CrashReporter.getInstance().log(message);
    }

    /** Records a caught exception in the crash reporter's log. */
    public void recordException(Throwable error) {
        CrashReporter.getInstance().log("non_fatal " + android.util.Log.getStackTraceString(error));
    }

    /** Stores a count as the user property key. */
    public void recordCount(int count, String key) {
        if (!AnalyticsLogger.isEnabled()) {
            return;
        }
        try {
            FirebaseAnalytics.getInstance(MusicPlayerApplication.getInstance()).setUserProperty(key, String.valueOf(count));
        } catch (Throwable t) {
            AppLog.w("Analytics", "user property not set: " + key, t);
        }
    }
}
