/*
 * Runs one stop that also removes the notification: the player stops and retries are cancelled
 * first, then the error flag, retry counters and skip flag are cleared and the pause flags set,
 * and last the seven follow-up steps run in the order given to the constructor.
 */
package unnamed;

/**
 * A stop that also removes the radio notification, used when another app takes the audio for
 * good: like StopRequest, but the pause is not the user's and the notification goes away.
 */
public final class StopAndRemoveRequest implements Runnable {
    public final Runnable stopPlayer;
    public final Runnable cancelRetry;
    public final CancellationFlag streamErrorState;
    public final RetryState retryState;
    public final UserSkipState skipState;
    public final StatusFlags pauseState;
    public final Runnable[] followUps;

    public StopAndRemoveRequest(Runnable stopPlayer, Runnable cancelRetry, CancellationFlag streamErrorState, RetryState retryState,
            UserSkipState skipState, StatusFlags pauseState, Runnable stopWatchdog, Runnable cancelPendingRetry,
            Runnable stopWatchdogAgain, Runnable abandonFocus, Runnable updateSession, Runnable hideNotification,
            Runnable saveState) {
        this.stopPlayer = stopPlayer;
        this.cancelRetry = cancelRetry;
        this.streamErrorState = streamErrorState;
        this.retryState = retryState;
        this.skipState = skipState;
        this.pauseState = pauseState;
        // The array order is the run order: stopWatchdog, cancelPendingRetry, stopWatchdogAgain,
        // abandonFocus, updateSession, hideNotification, saveState, so the state is saved after
        // the notification is hidden.
        this.followUps = new Runnable[] {stopWatchdog, cancelPendingRetry, stopWatchdogAgain, abandonFocus, updateSession,
                hideNotification, saveState};
    }

    @Override
    public final void run() {
        this.stopPlayer.run();
        this.cancelRetry.run();
        this.streamErrorState.cancelled = false;
        this.retryState.attempts = 0;
        this.retryState.legacyRetryCount = 0;
        this.skipState.value = false;
        // Unlike StopRequest, isLoaded ends false here and isSelected is set true.
        this.pauseState.isEnabled = true;
        this.pauseState.isLoaded = false;
        this.pauseState.isSelected = true;
        for (Runnable step : this.followUps) {
            step.run();
        }
    }
}
