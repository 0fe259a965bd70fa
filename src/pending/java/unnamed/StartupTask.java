package unnamed;

/**
 * Background work of the radio service's start: load the stream failures already reported (0), or
 * restart a sleep timer that was running (1).
 */
public final class StartupTask implements Runnable {
    public final StartupStateController controller;
    public final int kind;

    public StartupTask(StartupStateController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.controller.loadLoggedFailures.invoke();
        } else {
            this.controller.handler.post(() -> this.controller.restartSleepTimer.invoke());
        }
    }
}
