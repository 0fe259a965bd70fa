package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * One step of closing the radio from its notification: mark the start (0), reset the error, retry,
 * skip and pause state (1), reset the player state (2), leave the foreground (3), release the
 * player (4), cancel the notification (5), and log the end (6, 7).
 */
public final class CloseCommandStep implements Runnable {
    public final ForegroundServiceHelper controller;
    public final int kind;

    public CloseCommandStep(ForegroundServiceHelper controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ForegroundServiceHelper c = this.controller;
        switch (this.kind) {
            case 0:
                AppLog.d("RADIO_HANDOFF", "CLOSE_COMMAND -> start");
                return;
            case 1:
                c.errorState.cancelled = false;
                c.retryState.attempts = 0;
                c.retryState.legacyRetryCount = 0;
                c.skipState.value = false;
                c.pauseState.isEnabled = true;
                c.pauseState.isLoaded = true;
                return;
            case 2:
                c.runtimeState.reset();
                return;
            case 3:
                c.stopForegroundCompat();
                return;
            case 4:
                c.stopPlayer.invoke();
                return;
            case 5: {
                Object helper = c.notificationHelper.invoke();
                if (helper instanceof NotificationHelper) {
                    ((NotificationHelper) helper).manager.cancel(48);
                }
                return;
            }
            default:
                AppLog.d("RADIO_HANDOFF", "CLOSE_COMMAND -> step " + this.kind + " done");
        }
    }
}
