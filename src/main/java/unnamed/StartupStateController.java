/*
 * Holds the radio service's startup steps as injected callbacks, and most public methods run
 * exactly one of them. initPlayer runs three in a fixed order. The media session is built only by
 * applySessionActivity, from the PendingIntent that createSessionActivity returns. StartupTask
 * reads loadLoggedFailures, restartSleepTimer and handler directly. The only logic of its own is
 * the network monitor: a default-network callback that posts to the main thread and retries a
 * failed stream, with networkCallback shared between registering and releasing it.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Sets the radio service up when it is created: it registers as the active service, prepares the
 * notification, player and media session, listens for headset and network changes, sets up Cast
 * and the widgets, and restores the last queue.
 */
public final class StartupStateController {
    public final RadioPlaybackService2 service;
    /**
     * Invoked again on every appPreferences call; nothing is cached here.
     */
    public final Function0 preferences;
    /** Hosts the startup tasks. */
    public final ActionCallback2 taskHost;
    /**
     * Each callback is run by the method of matching purpose, except loadLoggedFailures and
     * restartSleepTimer, which this class never invokes; StartupTask runs them.
     */
    public final Function0 registerActiveService;
    public final Function0 clearAudioFocus;
    public final Function0 loadLoggedFailures;
    public final Function0 createNotificationHelper;
    public final Function0 createPlayer;
    public final Function0 initAudioManager;
    public final Function0 createSessionActivity;
    /**
     * Takes the session activity PendingIntent as its only argument.
     */
    public final Function1 createMediaSession;
    public final Function0 registerReceivers;
    public final Function0 announceServiceCreated;
    public final Function0 restartSleepTimer;
    public final Function0 registerPlayerCallbacks;
    public final Function0 restoreQueue;
    public final Function0 initCast;
    public final Function0 refreshWidgets;
    /**
     * Main-thread handler: network callbacks are re-posted through it, and StartupTask kind 1
     * posts the sleep timer restart through it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only after a registration succeeded; releaseNetworkMonitor reads and clears it.
     */
    public ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Set by markStarted and never cleared in this class.
     */
    public boolean started;

    public StartupStateController(RadioPlaybackService2 service, Function0 preferences, ActionCallback2 taskHost,
            Function0 registerActiveService, Function0 clearAudioFocus, Function0 loadLoggedFailures, Function0 createNotificationHelper,
            Function0 createPlayer, Function0 initAudioManager, Function0 createSessionActivity, Function1 createMediaSession,
            Function0 registerReceivers, Function0 announceServiceCreated, Function0 restartSleepTimer,
            Function0 registerPlayerCallbacks, Function0 restoreQueue, Function0 initCast, Function0 refreshWidgets) {
        this.service = service;
        this.preferences = preferences;
        this.taskHost = taskHost;
        this.registerActiveService = registerActiveService;
        this.clearAudioFocus = clearAudioFocus;
        this.loadLoggedFailures = loadLoggedFailures;
        this.createNotificationHelper = createNotificationHelper;
        this.createPlayer = createPlayer;
        this.initAudioManager = initAudioManager;
        this.createSessionActivity = createSessionActivity;
        this.createMediaSession = createMediaSession;
        this.registerReceivers = registerReceivers;
        this.announceServiceCreated = announceServiceCreated;
        this.restartSleepTimer = restartSleepTimer;
        this.registerPlayerCallbacks = registerPlayerCallbacks;
        this.restoreQueue = restoreQueue;
        this.initCast = initCast;
        this.refreshWidgets = refreshWidgets;
    }

    public final SharedPreferences appPreferences() {
        return (SharedPreferences) this.preferences.invoke();
    }

    public final void registerActiveService() {
        this.registerActiveService.invoke();
    }

    public final void clearAudioFocus() {
        this.clearAudioFocus.invoke();
    }

    public final void initNotifications() {
        this.createNotificationHelper.invoke();
    }

    public final void initPlayer() {
        // Fixed order: audio manager, then the player, then the player callbacks.
        this.initAudioManager.invoke();
        this.createPlayer.invoke();
        this.registerPlayerCallbacks.invoke();
    }

    public final PendingIntent createSessionActivity() {
        // The cast allows null but fails if the callback returns another type.
        return (PendingIntent) this.createSessionActivity.invoke();
    }

    /** The media sessions are built in applySessionActivity, once their activity intent exists. */
    public final void initSession() {
        AppLog.d("RADIO_CONTEXT", "SESSION_INIT");
    }

    public final void applySessionActivity(PendingIntent sessionActivity) {
        // Passed on unchanged; a null intent is not checked here.
        this.createMediaSession.invoke(sessionActivity);
    }

    public final void initReceivers() {
        this.registerReceivers.invoke();
    }

    /** When the network comes back while a stream had failed, the station is tried again. */
    public final void initNetworkMonitor() {
        // With no connectivity service nothing is registered and networkCallback stays null.
        ConnectivityManager manager = (ConnectivityManager) this.service.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Posting moves the check from the callback's thread to the main thread.
                StartupStateController.this.handler.post(() -> {
                    RadioPlaybackService2 service = StartupStateController.this.service;
                    // Retries only a failed stream that the user did not pause; a failed stream
                    // with manual pause set is left alone.
                    if (service.hasStreamError() && !service.getManualPause()) {
                        AppLog.d("RADIO_CONTEXT", "NETWORK_RESTORED -> retry");
                        service.retryFromUser();
                    }
                });
            }
        };
        try {
            // Registration can throw, for example a SecurityException without the network-state
            // permission; then only a warning is logged and no monitor runs.
            manager.registerDefaultNetworkCallback(callback);
            this.networkCallback = callback;
        } catch (RuntimeException e) {
            AppLog.w("RADIO_CONTEXT", "NETWORK_MONITOR_UNAVAILABLE", e);
        }
    }

    public final void releaseNetworkMonitor() {
        ConnectivityManager manager = (ConnectivityManager) this.service.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback callback = this.networkCallback;
        // Clearing the field before unregistering makes a second release do nothing.
        this.networkCallback = null;
        if (manager != null && callback != null) {
            try {
                manager.unregisterNetworkCallback(callback);
            } catch (RuntimeException e) {
                // Already unregistered.
            }
        }
    }

    public final void initCast() {
        this.initCast.invoke();
    }

    public final void initWidgets() {
        this.refreshWidgets.invoke();
    }

    public final void restoreState() {
        this.restoreQueue.invoke();
    }

    public final void initAnalytics() {
        this.announceServiceCreated.invoke();
    }

    public final void markStarted() {
        this.started = true;
    }
}
