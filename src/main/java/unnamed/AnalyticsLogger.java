package unnamed;

import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Sends app events to Firebase Analytics. Event names are kept within Firebase's rules (a letter
 * first, then letters, digits or underscores, at most 40 characters); a failing send is logged and
 * dropped, so analytics never breaks the caller.
 */
public final class AnalyticsLogger {
    private static final String TAG = "AnalyticsLogger";
    private static final int MAX_EVENT_NAME_LENGTH = 40;
    private static final Pattern EVENT_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,39}");
    private static volatile boolean started;

    private AnalyticsLogger() {
    }

    /** Marks analytics as set up for this process; events are sent from then on. */
    public static void start() {
        started = true;
    }

    public static boolean isEnabled() {
        return started;
    }

    public static boolean isAllowedEvent(String event) {
        return event != null && EVENT_NAME.matcher(event).matches();
    }

    public static void logEvent(Bundle params, String name) {
        if (!isEnabled() || !isAllowedEvent(name)) {
            return;
        }
        try {
            FirebaseAnalytics.getInstance(MusicPlayerApplication.getInstance()).logEvent(name, params);
        } catch (Throwable t) {
            AppLog.w(TAG, "event not sent: " + name, t);
        }
    }

    public static void log(Bundle params, String name) {
        logEvent(params, name);
    }

    public static void logBundle(Bundle params, String name) {
        logEvent(params, name);
    }

    public static void logBundleEvent(Bundle params, String name) {
        logEvent(params, name);
    }

    /** Logs name under tag, then sends it. */
    public static void logTaggedEvent(String tag, String name, Bundle params) {
        AppLog.d(tag, name);
        logEvent(params, name);
    }

    public static void trackPromptShown() {
        logEvent(null, "rate_prompt_shown");
    }

    /** Logs the error under tag and sends "error_<where>". */
    public static void logError(String tag, String where, Throwable error) {
        AppLog.e(tag, where, error);
        logEvent(null, buildEventName("error", where, null, null));
    }

    public static void logException(String tag, String where, Throwable error) {
        logError(tag, where, error);
    }

    public static void logFailure(String tag, String name, Throwable error) {
        AppLog.w(tag, name, error);
        logEvent(null, name);
    }

    public static void e(String tag, String message, Throwable error) {
        AppLog.e(tag, message, error);
    }

    /** The event name followed by the message's first word, e.g. "rate_error_timeout". */
    public static String formatEvent(String name, String message) {
        return buildEventName(name, message, null, null);
    }

    public static String formatErrorEvent(String name, String stage, String errorClass, String message) {
        return buildEventName(name, stage, errorClass, null);
    }

    /** The name from a prefix and three parts, as buildEventName(first, parts[0], parts[1], parts[2]). */
    public static String buildEventName(String first, String[] parts) {
        return buildEventName(first, parts[0], parts[1], parts[2]);
    }

    /**
     * Joins the non-empty parts with "_", lower-cased, with every other character than a letter,
     * digit or underscore replaced by "_", cut to 40 characters.
     */
    public static String buildEventName(String first, String second, String third, String fourth) {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{first, second, third, fourth}) {
            if (part == null || part.trim().isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('_');
            }
            builder.append(part.trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9_]+", "_"));
        }
        String name = builder.toString();
        return name.length() > MAX_EVENT_NAME_LENGTH ? name.substring(0, MAX_EVENT_NAME_LENGTH) : name;
    }
}
