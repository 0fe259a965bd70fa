/*
 * Holds a process-wide visible flag and mirrors each change into visibleFlow; both start at false.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Tracks whether the player UI is visible and publishes changes.
 */
public abstract class PlaybackVisibility {

    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static volatile boolean visible = false;

    public static final MutableStateFlow visibleFlow = StationUtils.wrapNullable(Boolean.FALSE);

    public static void setVisible(String reason, boolean isVisible) {
        // A call with the current value returns early, so flow collectors and the log see only
        // real changes.
        if (visible == isVisible) {
            return;
        }
        visible = isVisible;
        visibleFlow.setValue(isVisible);
        AppLog.d("PlaybackVisibility", "VISIBLE_CHANGED visible=" + isVisible + " reason=" + reason);
    }

}
