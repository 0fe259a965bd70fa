/*
 * Pause and resume run through shared state objects and about two dozen callbacks handed in by the
 * service, so the behaviour of each step lives in those callbacks. pause writes the pauseState
 * flags and the pause time, then calls its callbacks in a fixed order. startPlayback clears the
 * same flags and, once focus is granted, passes the resume steps to dispatchResume as
 * PauseResumeCallback objects. Those objects read this controller's resumePlayer, restartWatchdog,
 * updateSession, publishState, showNotification and cancelPausedNotificationRefresh fields.
 */
package unnamed;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Pauses and resumes the radio player. A pause keeps the station and queue, gives back audio focus
 * when asked, stops the watchdog and retries, and leaves the notification showing a play button; a
 * resume takes audio focus first and stays paused without it.
 */
public final class PauseResumeController {
    public final RadioPlaybackService2 service;
    public final SleepPauseState sleepPauseState;
    /**
     * Three flags written together: pause sets isEnabled, and sets isLoaded for a user pause or
     * isSelected for any other pause. startPlayback clears all three.
     */
    public final StatusFlags pauseState;
    public final UserSkipState userSkipState;
    /** When playback was last active; a resume within five minutes of a pause happens on its own. */
    public final ElapsedTimeTracker lastPlayed;
    public final PlaybackRuntimeState playbackRuntimeState;
    public final CancellationFlag streamErrorState;
    public final VolatileFlag audioFocusState;
    public final CachedStrings currentStationState;
    /**
     * Invoked on every notificationHelper call, so the helper is not cached here.
     */
    public final Function0 notificationHelperProvider;
    public final Function1 markStage;
    public final Function1 updatePlayIntent;
    public final Function0 flushNamedAnalytics;
    public final Function0 stopWatchdog;
    public final Function1 dispatchResume;
    public final Function0 cancelPodcastLoad;
    public final Function1 recordStop;
    public final Function0 pausePlayer;
    public final Function0 updateSession;
    public final Function0 publishState;
    public final Function0 showNotification;
    public final Function0 refreshPausedNotification;
    public final Function0 cancelRetry;
    public final Function0 abandonFocus;
    public final Function0 requestAudioFocusIfNeeded;
    public final Function0 resumePlayer;
    public final Function0 forceStart;
    /**
     * Run only by resume step 25, which pause never triggers, so the watchdog that pause stops
     * stays stopped until a resume.
     */
    public final Function0 restartWatchdog;
    public final Function2 logEvent;
    public final Function1 finishAnalytics;
    public final Function0 saveState;
    public final Function0 cancelPausedNotificationRefresh;

    public PauseResumeController(RadioPlaybackService2 service, SleepPauseState sleepPauseState, StatusFlags pauseState,
            UserSkipState userSkipState, ElapsedTimeTracker lastPlayed, PlaybackRuntimeState playbackRuntimeState,
            CancellationFlag streamErrorState, VolatileFlag audioFocusState, CachedStrings currentStationState,
            Function0 notificationHelperProvider, Function1 markStage, Function1 updatePlayIntent, Function0 flushNamedAnalytics,
            Function0 stopWatchdog, Function1 dispatchResume, Function0 cancelPodcastLoad, Function1 recordStop, Function0 pausePlayer,
            Function0 updateSession, Function0 publishState, Function0 showNotification, Function0 refreshPausedNotification,
            Function0 cancelRetry, Function0 abandonFocus, Function0 requestAudioFocusIfNeeded, Function0 resumePlayer,
            Function0 forceStart, Function0 restartWatchdog, Function2 logEvent, Function1 finishAnalytics, Function0 saveState,
            Function0 cancelPausedNotificationRefresh) {
        this.service = service;
        this.sleepPauseState = sleepPauseState;
        this.pauseState = pauseState;
        this.userSkipState = userSkipState;
        this.lastPlayed = lastPlayed;
        this.playbackRuntimeState = playbackRuntimeState;
        this.streamErrorState = streamErrorState;
        this.audioFocusState = audioFocusState;
        this.currentStationState = currentStationState;
        this.notificationHelperProvider = notificationHelperProvider;
        this.markStage = markStage;
        this.updatePlayIntent = updatePlayIntent;
        this.flushNamedAnalytics = flushNamedAnalytics;
        this.stopWatchdog = stopWatchdog;
        this.dispatchResume = dispatchResume;
        this.cancelPodcastLoad = cancelPodcastLoad;
        this.recordStop = recordStop;
        this.pausePlayer = pausePlayer;
        this.updateSession = updateSession;
        this.publishState = publishState;
        this.showNotification = showNotification;
        this.refreshPausedNotification = refreshPausedNotification;
        this.cancelRetry = cancelRetry;
        this.abandonFocus = abandonFocus;
        this.requestAudioFocusIfNeeded = requestAudioFocusIfNeeded;
        this.resumePlayer = resumePlayer;
        this.forceStart = forceStart;
        this.restartWatchdog = restartWatchdog;
        this.logEvent = logEvent;
        this.finishAnalytics = finishAnalytics;
        this.saveState = saveState;
        this.cancelPausedNotificationRefresh = cancelPausedNotificationRefresh;
    }

    /**
     * Returns whatever the provider gives on this call.
     */
    public final Object notificationHelper() {
        return this.notificationHelperProvider.invoke();
    }

    /**
     * Pauses for the given reason. A user pause is remembered as manual, so nothing resumes it on
     * its own; with abandonFocus the audio focus is given back too.
     */
    public final void pause(String reason, boolean userInitiated, boolean abandonFocus) {
        // The details read, for example, "reason=sleep, userInitiated=false".
        this.logEvent.invoke("PAUSE_ENTRY", "reason=" + reason + ", userInitiated=" + userInitiated);
        this.markStage.invoke("pause_" + reason);
        this.updatePlayIntent.invoke(false);
        this.pauseState.isEnabled = true;
        // The two flags are always opposites after a pause. A user pause gives isLoaded true and
        // isSelected false; pauseForLocal gives the reverse.
        this.pauseState.isLoaded = userInitiated;
        this.pauseState.isSelected = !userInitiated;
        // Wall-clock milliseconds, so lastPlayed measures time since this pause.
        this.lastPlayed.startTime = System.currentTimeMillis();
        this.cancelRetry.invoke();
        this.stopWatchdog.invoke();
        this.cancelPodcastLoad.invoke();
        this.pausePlayer.invoke();
        // Focus is given back only after the player has paused, so the player never runs without
        // focus.
        if (abandonFocus) {
            this.abandonFocus.invoke();
        }
        // Session, published state and notification are refreshed only after the player and focus
        // have changed, so they show the paused state. refreshPausedNotification is undone by
        // cancelPausedNotificationRefresh in resume step 25.
        this.updateSession.invoke();
        this.publishState.invoke();
        this.showNotification.invoke();
        this.refreshPausedNotification.invoke();
        this.flushNamedAnalytics.invoke();
        // recordStop gets the same reason string passed to markStage and the log entry.
        this.recordStop.invoke(reason);
        // Runs last, after every flag and the pause time above have been written.
        this.saveState.invoke();
    }

    /** Local music starts: the radio pauses and lets go of the audio focus. */
    public final void pauseForLocal(String reason) {
        // Not a user pause, so isSelected is set and isLoaded is cleared, and audio focus is
        // always abandoned.
        pause(reason, false, true);
    }

    /** Resumes the paused station; without audio focus it stays paused. */
    public final void startPlayback() {
        // The flags are cleared before focus is requested, so they stay cleared even when the
        // request fails and nothing resumes.
        this.pauseState.isEnabled = false;
        this.pauseState.isLoaded = false;
        this.pauseState.isSelected = false;
        this.updatePlayIntent.invoke(true);
        // The callback's result is unboxed as a Boolean; false ends the resume here, and no player
        // or notification step runs.
        if (!(Boolean) this.requestAudioFocusIfNeeded.invoke()) {
            return;
        }
        // Step kinds: 2 resumes the player; 25 cancels the paused-notification refresh and
        // restarts the watchdog; 3 updates the session and publishes state; 4 shows the
        // notification.
        this.dispatchResume.invoke(new CallbackGroup(new PauseResumeCallback(this, 2), new PauseResumeCallback(this, 25),
                new PauseResumeCallback(this, 3), new PauseResumeCallback(this, 4), 17));
    }
}
