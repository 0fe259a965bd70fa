package unnamed;

/**
 * The StepRunnable contract that PlaybackHelpers calls: only those members.
 */
public interface StepRunnable {
    void run();
}
