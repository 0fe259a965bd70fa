package unnamed;

/**
 * A user stop of the radio: the player and pending retries stop, the error, retry, skip and pause
 * states are reset to a plain paused stop, then focus, watchdog, session, listeners and the
 * notification follow. Run on the main thread.
 */
public final class StopRequest implements Runnable {
    public final Runnable stopPlayer;
    public final Runnable cancelRetry;
    public final CancellationFlag streamErrorState;
    public final RetryState retryState;
    public final UserSkipState skipState;
    public final StatusFlags pauseState;
    public final Runnable[] followUps;

    public StopRequest(Runnable stopPlayer, Runnable cancelRetry, CancellationFlag streamErrorState, RetryState retryState,
            UserSkipState skipState, StatusFlags pauseState, Runnable stopWatchdog, Runnable abandonFocus, Runnable updateSession,
            Runnable publishState, Runnable refreshNotification) {
        this.stopPlayer = stopPlayer;
        this.cancelRetry = cancelRetry;
        this.streamErrorState = streamErrorState;
        this.retryState = retryState;
        this.skipState = skipState;
        this.pauseState = pauseState;
        this.followUps = new Runnable[] {stopWatchdog, abandonFocus, updateSession, publishState, refreshNotification};
    }

    @Override
    public final void run() {
        this.stopPlayer.run();
        this.cancelRetry.run();
        this.streamErrorState.cancelled = false;
        this.retryState.attempts = 0;
        this.retryState.legacyRetryCount = 0;
        this.skipState.value = false;
        this.pauseState.isEnabled = true;
        this.pauseState.isLoaded = true;
        for (Runnable step : this.followUps) {
            step.run();
        }
    }
}
