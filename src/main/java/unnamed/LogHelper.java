/*
 * Stateless static helpers, each building one string by concatenation and passing it to AppLog.d,
 * so every call logs exactly one line.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * Builds a debug line from its pieces, in the order given with the number last where there is one,
 * and logs it through AppLog under tag.
 */
public final class LogHelper {
    /**
     * Only static members, so no instance is made.
     */
    private LogHelper() {
    }

    public static void logWithMillis(String message, long millis, String tag) {
        AppLog.d(tag, message + millis);
    }

    /**
     * The number goes last. For example, logSize(3, "list ", "songs", " count=", tag) logs "list
     * songs count=3".
     */
    public static void logSize(int size, String first, String second, String third, String tag) {
        AppLog.d(tag, new StringBuilder(first).append(second).append(third).append(size).toString());
    }

    public static void log(int value, String first, Object second, String third, String tag) {
        AppLog.d(tag, new StringBuilder(first).append(second).append(third).append(value).toString());
    }

    public static void log(String first, Object second, String tag) {
        AppLog.d(tag, first + second);
    }

    public static void concatAndLog(String first, Object second, String third, Object fourth, String tag) {
        AppLog.d(tag, new StringBuilder(first).append(second).append(third).append(fourth).toString());
    }

    /**
     * Same output as concatAndLog; it only delegates.
     */
    public static void debug(String first, Object second, String third, Object fourth, String tag) {
        concatAndLog(first, second, third, fourth, tag);
    }

    /**
     * Appends to the caller's builder, so value stays in it after the call returns.
     */
    public static void logAppended(StringBuilder builder, Object value, String tag) {
        AppLog.d(tag, builder.append(value).toString());
    }

    public static void appendAndLog(StringBuilder builder, long value, String tag) {
        AppLog.d(tag, builder.append(value).toString());
    }
}
