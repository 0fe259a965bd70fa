package unnamed;

/**
 * Ties a deferred stream retry or variant switch to the radio service's error handler, whose state
 * tells whether the retry is still wanted.
 */
public final class PlayerErrorCallback implements Runnable {
    public final RadioPlaybackFailureHandler state;

    public PlayerErrorCallback(RadioPlaybackFailureHandler state) {
        this.state = state;
    }

    /** After a switch to another stream variant: the error is handled. */
    @Override
    public final void run() {
        this.state.onErrorHandled.invoke();
    }
}
