/*
 * Holds the shared state objects and the steps of a radio stop as Kotlin functions, with no logic
 * of its own; StopCallback reads its no-argument functions by kind and invokes them. All fields
 * are final and set once by the constructor, so a step can't be swapped after construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stops radio playback: the player, the retries and the watchdog stop, audio focus is given back,
 * and the session, listeners and notification learn of it. A stop that also removes the
 * notification is used when another app takes the audio for good.
 */
public final class StopController {
    /**
     * State objects are kept by reference, so changes made through them are seen by each other
     * holder of the same objects.
     */
    public final CancellationFlag streamErrorState;
    public final RetryState retryState;
    public final UserSkipState sessionState;
    public final StatusFlags pauseState;
    public final PlaybackRuntimeState playbackRuntimeState;
    public final CachedStrings currentStationState;
    /**
     * Function0 steps take no argument; StopCallback calls each of them, for example kind 13
     * invokes stopPlayer and kind 11 publishState.
     */
    public final Function0 stopPlayer;
    public final Function1 dispatch;
    public final Function0 refreshNotification;
    public final Function0 abandonFocus;
    public final Function0 stopWatchdog;
    public final Function0 cancelRetry;
    public final Function0 updateSession;
    public final Function0 publishState;
    public final Function0 hideNotification;
    public final Function0 flushNamedAnalytics;
    public final Function0 saveState;
    /**
     * The Function1 and Function2 fields take one and two arguments; StopCallback invokes none of
     * them.
     */
    public final Function1 recordStopReason;
    public final Function2 logStopAnalytics;

    public StopController(CancellationFlag streamErrorState, RetryState retryState, UserSkipState sessionState, StatusFlags pauseState,
            PlaybackRuntimeState playbackRuntimeState, CachedStrings currentStationState, Function0 stopPlayer, Function1 dispatch,
            Function0 refreshNotification, Function0 abandonFocus, Function0 stopWatchdog, Function0 cancelRetry, Function0 updateSession,
            Function0 publishState, Function0 hideNotification, Function0 flushNamedAnalytics, Function0 saveState,
            Function1 recordStopReason, Function2 logStopAnalytics) {
        // No argument is checked for null; a null step fails with NullPointerException only when
        // StopCallback invokes it.
        this.streamErrorState = streamErrorState;
        this.retryState = retryState;
        this.sessionState = sessionState;
        this.pauseState = pauseState;
        this.playbackRuntimeState = playbackRuntimeState;
        this.currentStationState = currentStationState;
        this.stopPlayer = stopPlayer;
        this.dispatch = dispatch;
        this.refreshNotification = refreshNotification;
        this.abandonFocus = abandonFocus;
        this.stopWatchdog = stopWatchdog;
        this.cancelRetry = cancelRetry;
        this.updateSession = updateSession;
        this.publishState = publishState;
        this.hideNotification = hideNotification;
        this.flushNamedAnalytics = flushNamedAnalytics;
        this.saveState = saveState;
        this.recordStopReason = recordStopReason;
        this.logStopAnalytics = logStopAnalytics;
    }
}
