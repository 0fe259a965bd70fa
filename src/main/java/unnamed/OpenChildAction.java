package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/** The debug log helper that PlaybackUtils calls with the parts of one message. */
public final class OpenChildAction {
    private OpenChildAction() {
    }

    /** Logs the four parts joined, under tag. */
    public static void logDebugParts(String first, String second, String third, String fourth, String tag) {
        AppLog.d(tag, first + second + third + fourth);
    }
}
