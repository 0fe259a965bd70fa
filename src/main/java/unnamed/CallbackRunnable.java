/*
 * Defers one action of a ForegroundServiceHelper so it can be handed to anything that runs a
 * Runnable. The helper and opcode are fixed at construction, and the helper's fields are read only
 * when run executes.
 */
package unnamed;

/**
 * Runs one ForegroundServiceHelper action chosen by opcode. Any opcode outside 0..6 falls to the
 * default and runs stateCloser, so a new action needs its own case.
 */
public final class CallbackRunnable implements Runnable {
    public final ForegroundServiceHelper host;
    public final int opcode;

    public CallbackRunnable(ForegroundServiceHelper foregroundServiceHelper, int i) {
        this.opcode = i;
        this.host = foregroundServiceHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Opcodes 0 to 4 each invoke one stored action of the helper, and opcode 5 calls its
        // stopForegroundCompat method instead.
        int i = this.opcode;
        ForegroundServiceHelper foregroundServiceHelper = this.host;
        switch (i) {
            case 0:
                foregroundServiceHelper.stopPlayer.invoke();
                break;
            case 1:
                foregroundServiceHelper.playbackCloser.invoke();
                break;
            case 2:
                foregroundServiceHelper.notificationCloser.invoke();
                break;
            case 3:
                foregroundServiceHelper.sessionCloser.invoke();
                break;
            case 4:
                foregroundServiceHelper.analyticsCloser.invoke();
                break;
            case 5:
                foregroundServiceHelper.stopForegroundCompat();
                break;
            case 6:
                // The helper's notificationHelper action yields the NotificationHelper. When it
                // yields null there is nothing to cancel; otherwise notification 48 is cancelled
                // through that helper's manager.
                NotificationHelper notificationHelper = (NotificationHelper) foregroundServiceHelper.notificationHelper.invoke();
                if (notificationHelper != null) {
                    notificationHelper.notificationManager.cancel(48);
                    break;
                }
                break;
            default:
                foregroundServiceHelper.stateCloser.invoke();
                break;
        }
    }
}
