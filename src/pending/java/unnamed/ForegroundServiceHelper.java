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
    public final Closer queueController;
    public final CancellationFlag notificationController;
    public final CounterHolder sessionController;
    public final StatusFlags cacheController;
    public final FlagHolder settingsController;
    public final JukeboxPlayerAction primaryStreamController;
    public final JukeboxPlayerAction secondaryStreamController;
    public final MediaCommand playCommand;
    public final MediaCommand pauseCommand;
    public final MediaCommand stopCommand;
    public final MediaCommand nextCommand;
    public final MediaCommand previousCommand;

    /**
     * Stores each argument as given, without null checks.
     */
    public ForegroundServiceHelper(
        RadioPlaybackService2 service,
        ActionCallback2 playerController,
        Closer queueController,
        CancellationFlag notificationController,
        CounterHolder sessionController,
        StatusFlags cacheController,
        FlagHolder settingsController,
        JukeboxPlayerAction primaryStreamController,
        JukeboxPlayerAction secondaryStreamController,
        MediaCommand playCommand,
        MediaCommand pauseCommand,
        MediaCommand stopCommand,
        MediaCommand nextCommand,
        MediaCommand previousCommand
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
