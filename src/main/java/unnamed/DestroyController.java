/*
 * Gathers the hooks a radio playback service needs to shut down and exposes each as a named step.
 * Most steps invoke a callback supplied at construction, and a few call the service directly. The
 * player and preferences are read through suppliers on every call, so they reflect the service's
 * current values, not the ones at construction. Which steps run, and in what order, is up to the
 * caller. The only state this class changes is the destroying flag.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.media3.exoplayer.ExoPlayer;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Tears the radio service down: timers, retries and probes stop, receivers are unregistered, the
 * media session, audio effects and focus are released, and the service stops being the active
 * one (see RadioPlaybackService2.onDestroy).
 */
public final class DestroyController {
    public final RadioPlaybackService2 context;
    public final Function0 clearActiveService;
    public final CoroutineScope scope;
    public final ServiceTaskExecutor backgroundExecutor;
    public final RadioStateListener listeners;
    public final CachedStrings currentStationState;
    public final ElapsedTimeTracker lastPlayed;
    public final PlaybackRuntimeState playbackRuntimeState;
    public final StatusFlags pauseState;
    public final VolatileFlag audioFocusState;
    public final ScreenStateHolder reconnectState;
    public final Function0 releaseMediaSession;
    public final Function0 playerRef;
    public final Function1 setPlayer;
    public final Function0 preferencesRef;
    public final Function1 setPodcastEnabled;
    public final Function0 cancelPodcastJobs;
    public final Function0 refreshState;
    public final Function1 setSleepTimerEnabled;
    public final Function0 resetRetries;
    public final Function0 startWatchdogIfIdle;
    public final Function0 cancelWatchdog;
    public final Function0 releaseAudioFocus;
    public final Function1 logAnalytics;
    public final Function2 endAnalytics;
    public final Function0 releaseAudioEffects;
    public final Function0 clearServiceReferences;
    /** Saves the queue and station for the next start. */
    public final Runnable saveStateTask;
    /**
     * Written only through setDestroying and public for callers to read.
     */
    public boolean destroying;

    public DestroyController(RadioPlaybackService2 context, Function0 clearActiveService, CoroutineScope scope,
            ServiceTaskExecutor backgroundExecutor, RadioStateListener listeners, CachedStrings currentStationState,
            ElapsedTimeTracker lastPlayed, PlaybackRuntimeState playbackRuntimeState, StatusFlags pauseState, VolatileFlag audioFocusState,
            ScreenStateHolder reconnectState, Function0 releaseMediaSession, Function0 playerRef, Function1 setPlayer,
            Function0 preferencesRef, Function1 setPodcastEnabled, Function0 cancelPodcastJobs, Function0 refreshState,
            Function1 setSleepTimerEnabled, Function0 resetRetries, Function0 startWatchdogIfIdle, Function0 cancelWatchdog,
            Function0 releaseAudioFocus, Function1 logAnalytics, Function2 endAnalytics, Function0 releaseAudioEffects,
            Function0 clearServiceReferences) {
        this.context = context;
        this.clearActiveService = clearActiveService;
        this.scope = scope;
        this.backgroundExecutor = backgroundExecutor;
        this.listeners = listeners;
        this.currentStationState = currentStationState;
        this.lastPlayed = lastPlayed;
        this.playbackRuntimeState = playbackRuntimeState;
        this.pauseState = pauseState;
        this.audioFocusState = audioFocusState;
        this.reconnectState = reconnectState;
        this.releaseMediaSession = releaseMediaSession;
        this.playerRef = playerRef;
        this.setPlayer = setPlayer;
        this.preferencesRef = preferencesRef;
        this.setPodcastEnabled = setPodcastEnabled;
        this.cancelPodcastJobs = cancelPodcastJobs;
        this.refreshState = refreshState;
        this.setSleepTimerEnabled = setSleepTimerEnabled;
        this.resetRetries = resetRetries;
        this.startWatchdogIfIdle = startWatchdogIfIdle;
        this.cancelWatchdog = cancelWatchdog;
        this.releaseAudioFocus = releaseAudioFocus;
        this.logAnalytics = logAnalytics;
        this.endAnalytics = endAnalytics;
        this.releaseAudioEffects = releaseAudioEffects;
        this.clearServiceReferences = clearServiceReferences;
        // The method reference captures this service once, here; a null context would throw now
        // rather than when the task runs.
        this.saveStateTask = context::saveRestoredState;
    }

    public final SharedPreferences appPreferences() {
        // Unchecked cast of whatever the supplier returns at call time; a supplier returning
        // another type throws ClassCastException here.
        return (SharedPreferences) this.preferencesRef.invoke();
    }

    public final ExoPlayer player() {
        // Same pattern as appPreferences: the player is fetched fresh on each call and is null if
        // the supplier returns null.
        return (ExoPlayer) this.playerRef.invoke();
    }

    /** While destroying, the service no longer counts as the active one. */
    public final void setDestroying(boolean destroying) {
        this.destroying = destroying;
        // Only the switch to true has a side effect; setting false clears the flag but does not
        // make the service active again.
        if (destroying) {
            this.clearActiveService.invoke();
        }
    }

    public final void cancelReconnect() {
        this.resetRetries.invoke();
    }

    public final void cancelSleepTimer() {
        // Disabling goes through the setter callback with false; no separate cancel hook is used.
        this.setSleepTimerEnabled.invoke(false);
    }

    public final void setForegroundActive(boolean active) {
        // Passing true does nothing; false removes the foreground state together with its
        // notification (STOP_FOREGROUND_REMOVE).
        if (!active) {
            this.context.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        }
    }

    public final void cancelBufferingWatchdog() {
        this.cancelWatchdog.invoke();
    }

    public final void cancelProgressUpdates() {
        // Pending podcast jobs are cancelled before the podcast flag is switched off.
        this.cancelPodcastJobs.invoke();
        this.setPodcastEnabled.invoke(false);
    }

    public final void cancelMetadataPolling() {
        // Delegates to a static helper on the service class, given this service.
        RadioPlaybackService2.cancelMetadataProbe(this.context);
    }

    public final void flushAnalytics(String reason) {
        // Passes the reason through unchanged; endAnalyticsSession below also hands on a tag as
        // the second argument.
        this.logAnalytics.invoke(reason);
    }

    public final void endAnalyticsSession(String reason, String tag) {
        this.endAnalytics.invoke(reason, tag);
    }

    public final void unregisterReceivers() {
        try {
            // The listeners object is the receiver passed for removal.
            this.context.unregisterReceiver(this.listeners);
        } catch (IllegalArgumentException e) {
            // Not registered, or already unregistered.
        }
    }

    public final void releaseMediaSession() {
        this.releaseMediaSession.invoke();
    }

    public final void releaseCast() {
        // Another static helper on the service class, given this service.
        RadioPlaybackService2.releaseCast(this.context);
    }

    /** Removes the notification and lets go of audio effects, focus and the service references. */
    public final void clearNotification() {
        // The four releases run in this fixed order, and the service references are cleared last.
        this.context.hidePlaybackNotification();
        this.releaseAudioEffects.invoke();
        this.releaseAudioFocus.invoke();
        this.clearServiceReferences.invoke();
    }

    public final Context applicationContext() {
        // The application context outlives the service being torn down.
        return this.context.getApplicationContext();
    }
}
