package unnamed;

/**
 * Background work of a start: for the radio service, load the stream failures already reported (0),
 * or restart a sleep timer that was running (1); for the application (2), open the preference
 * files of StartupKeys into BackgroundServices' cache.
 */
public final class StartupTask implements Runnable {
    public final StartupStateController controller;
    public final int kind;

    public StartupTask(StartupStateController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    public StartupTask(int kind) {
        this(null, kind);
    }

    @Override
    public final void run() {
        if (this.kind == 2) {
            android.content.Context context = BackgroundServices.appContext;
            for (Object name : StartupKeys.keys) {
                BackgroundServices.cache.put(name, context.getSharedPreferences((String) name, android.content.Context.MODE_PRIVATE));
            }
        } else if (this.kind == 0) {
            this.controller.loadLoggedFailures.invoke();
        } else {
            this.controller.handler.post(() -> this.controller.restartSleepTimer.invoke());
        }
    }
}
