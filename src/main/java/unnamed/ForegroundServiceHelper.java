/*
 * Bundles a playback service, its host, five state objects and seven Function0 callbacks, all set
 * once in the constructor. The class's only behavior is leaving foreground mode, using the API
 * call that matches the SDK level of the running device.
 */
package unnamed;

import android.os.Build;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.jvm.functions.Function0;

/**
 * Holds the service with its controllers and media commands; only stopForegroundCompat acts on
 * them here. The close button of the notification runs its closers (see CloseCommandStep).
 */
public final class ForegroundServiceHelper {
    public final RadioPlaybackService2 service;
    /** The main-thread host the close runs on. */
    public final ActionCallback2 host;
    public final PlaybackRuntimeState runtimeState;
    public final CancellationFlag errorState;
    public final RetryState retryState;
    public final StatusFlags pauseState;
    public final UserSkipState skipState;
    public final Function0 notificationHelper;
    public final Function0 stopPlayer;
    public final Function0 playbackCloser;
    public final Function0 notificationCloser;
    public final Function0 sessionCloser;
    public final Function0 analyticsCloser;
    public final Function0 stateCloser;

    /**
     * Stores all fourteen arguments as given, without checking them for null.
     */
    public ForegroundServiceHelper(RadioPlaybackService2 service, ActionCallback2 host, PlaybackRuntimeState runtimeState,
            CancellationFlag errorState, RetryState retryState, StatusFlags pauseState, UserSkipState skipState,
            Function0 notificationHelper, Function0 stopPlayer, Function0 playbackCloser, Function0 notificationCloser,
            Function0 sessionCloser, Function0 analyticsCloser, Function0 stateCloser) {
        this.service = service;
        this.host = host;
        this.runtimeState = runtimeState;
        this.errorState = errorState;
        this.retryState = retryState;
        this.pauseState = pauseState;
        this.skipState = skipState;
        this.notificationHelper = notificationHelper;
        this.stopPlayer = stopPlayer;
        this.playbackCloser = playbackCloser;
        this.notificationCloser = notificationCloser;
        this.sessionCloser = sessionCloser;
        this.analyticsCloser = analyticsCloser;
        this.stateCloser = stateCloser;
    }

    /** Stops foreground mode and removes the notification. */
    public final void stopForegroundCompat() {
        RadioPlaybackService2 service = this.service;
        int sdkInt = Build.VERSION.SDK_INT;
        // stopForeground(int) exists from API 24 on, and 1 is the value of
        // Service.STOP_FOREGROUND_REMOVE, which also removes the notification.
        if (sdkInt >= 24) {
            service.stopForeground(1);
        } else {
            // Older releases have only the boolean overload, and true likewise removes the
            // notification.
            service.stopForeground(true);
        }
    }
}
