package unnamed;

import android.os.Build;

import com.privelor.jukebox.RadioPlaybackService2;

/**
 * Holds the service with its controllers and media commands; only stopForegroundCompat acts on
 * them here.
 */
public final class ForegroundServiceHelper {
    public final RadioPlaybackService2 service;
    public final ActionCallback2 playerController;
    public final PlaybackRuntimeState queueController;
    public final CancellationFlag notificationController;
    public final RetryState sessionController;
    public final StatusFlags cacheController;
    public final UserSkipState settingsController;
    public final JukeboxPlayerAction primaryStreamController;
    public final JukeboxPlayerAction secondaryStreamController;
    public final BroadcastAction playCommand;
    public final BroadcastAction pauseCommand;
    public final BroadcastAction stopCommand;
    public final BroadcastAction nextCommand;
    public final BroadcastAction previousCommand;

    /**
     * Stores each argument as given, without null checks.
     */
    public ForegroundServiceHelper(
        RadioPlaybackService2 service,
        ActionCallback2 playerController,
        PlaybackRuntimeState queueController,
        CancellationFlag notificationController,
        RetryState sessionController,
        StatusFlags cacheController,
        UserSkipState settingsController,
        JukeboxPlayerAction primaryStreamController,
        JukeboxPlayerAction secondaryStreamController,
        BroadcastAction playCommand,
        BroadcastAction pauseCommand,
        BroadcastAction stopCommand,
        BroadcastAction nextCommand,
        BroadcastAction previousCommand
    ) {
        this.service = service;
        this.playerController = playerController;
        this.queueController = queueController;
        this.notificationController = notificationController;
        this.sessionController = sessionController;
        this.cacheController = cacheController;
        this.settingsController = settingsController;
        this.primaryStreamController = primaryStreamController;
        this.secondaryStreamController = secondaryStreamController;
        this.playCommand = playCommand;
        this.pauseCommand = pauseCommand;
        this.stopCommand = stopCommand;
        this.nextCommand = nextCommand;
        this.previousCommand = previousCommand;
    }

    /** Stops foreground mode and removes the notification. */
    public final void stopForegroundCompat() {
        RadioPlaybackService2 service = this.service;
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 24 the int overload is used, and 1 is STOP_FOREGROUND_REMOVE, which also
        // removes the notification. Older releases only have the boolean overload, where true
        // removes it.
        if (sdkInt >= 24) {
            service.stopForeground(1);
        } else {
            service.stopForeground(true);
        }
    }
}
