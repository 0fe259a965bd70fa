package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * Builds log lines from their pieces.
 */
public final class LogText {
    private LogText() {
    }

    /** prefix + key + countLabel + count + suffix, to append more to. */
    public static StringBuilder start(int count, String prefix, Object key, String countLabel, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix).append(key).append(countLabel).append(count).append(suffix);
        return builder;
    }

    /** Logs a + b + c at debug level under tag. */
    public static void logDebugConcat(String a, String b, String c, String tag) {
        AppLog.d(tag, a + b + c);
    }
}
