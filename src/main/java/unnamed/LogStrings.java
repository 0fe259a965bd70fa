package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * Debug log lines made of two labelled numbers: a, b, c and d joined in order, logged under tag.
 */
public final class LogStrings {
    private LogStrings() {
    }

    public static void logConcat(String a, int b, String c, int d, String tag) {
        AppLog.d(tag, a + b + c + d);
    }

    public static void formatLog(String a, int b, String c, int d, String tag) {
        logConcat(a, b, c, d, tag);
    }
}
