package unnamed;

/**
 * One step of a resume: the player plays again (2), the watchdog and fresh-pause refreshes are
 * reset (25), the media session and listeners are updated (3), and the notification shows the
 * pause button (4).
 */
public final class PauseResumeCallback implements Runnable {
    public final PauseResumeController controller;
    public final int kind;

    public PauseResumeCallback(PauseResumeController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PauseResumeController c = this.controller;
        switch (this.kind) {
            case 2:
                c.resumePlayer.invoke();
                return;
            case 3:
                c.updateSession.invoke();
                c.publishState.invoke();
                return;
            case 4:
                c.showNotification.invoke();
                return;
            default:
                c.cancelPausedNotificationRefresh.invoke();
                c.restartWatchdog.invoke();
        }
    }
}
