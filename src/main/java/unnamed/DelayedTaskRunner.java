package unnamed;

/**
 * Takes back a delayed job once its wait has elapsed (see DelayedCallback).
 */
public interface DelayedTaskRunner {
    void onDelayElapsed(long jobId, String tag);
}
