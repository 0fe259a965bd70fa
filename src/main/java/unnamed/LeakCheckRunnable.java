package unnamed;

/**
 * Posted by ActivityWatcher (kind 3): stops the destroyed activity's old instance in the activity
 * thread, through the reflected performStopActivity, so its stop callback is not lost.
 */
public final class LeakCheckRunnable implements Runnable {
    public final Object activityThread;
    public final Object token;
    public final int kind;

    public LeakCheckRunnable(Object activityThread, Object token, int kind) {
        this.activityThread = activityThread;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            if (RecreateReflection.stopMethodThreeArgs != null) {
                RecreateReflection.stopMethodThreeArgs.invoke(activityThread, token, false, "AppCompat recreation");
            } else {
                RecreateReflection.stopMethodTwoArgs.invoke(activityThread, token, false);
            }
        } catch (RuntimeException e) {
            // Only the platform's own "Unable to stop" failure is let through.
            if (e.getClass() == RuntimeException.class && e.getMessage() != null
                    && e.getMessage().startsWith("Unable to stop")) {
                throw e;
            }
        } catch (Throwable ignored) {
        }
    }
}
