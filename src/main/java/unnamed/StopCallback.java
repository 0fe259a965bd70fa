/*
 * Runs one stop step picked by kind, invoking the StopController's no-argument functions; several
 * kinds share a step, so kinds 1, 7 and 14 all cancel the retry.
 */
package unnamed;

/**
 * One step of a stop of the radio service, chosen by kind, run through the StopController.
 */
public final class StopCallback implements Runnable {
    public final StopController controller;
    public final int kind;

    public StopCallback(StopController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        StopController c = this.controller;
        // Each case returns, so one group of steps runs per call; kinds not listed, such as 12,
        // fall to default, which refreshes the notification before flushing analytics and saving
        // state.
        switch (this.kind) {
            case 0:
            case 13:
                c.stopPlayer.invoke();
                return;
            case 1:
            case 7:
            case 14:
                c.cancelRetry.invoke();
                return;
            case 2:
            case 8:
            case 15:
                c.stopWatchdog.invoke();
                return;
            case 3:
            case 9:
                c.abandonFocus.invoke();
                return;
            case 4:
            case 10:
                c.updateSession.invoke();
                return;
            case 5:
                c.hideNotification.invoke();
                return;
            case 6:
                // Analytics are flushed before the state is saved, here and in default.
                c.flushNamedAnalytics.invoke();
                c.saveState.invoke();
                return;
            case 11:
                c.publishState.invoke();
                return;
            default:
                c.refreshNotification.invoke();
                c.flushNamedAnalytics.invoke();
                c.saveState.invoke();
        }
    }
}
