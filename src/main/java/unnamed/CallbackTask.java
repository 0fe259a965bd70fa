package unnamed;

/**
 * Runs a scheduled task and reports to the completer of its future. Variant 2 is a one-shot task:
 * it completes the future with null once the task ran. Variants 0 and 1 repeat: only a failure
 * completes the future, and the failure is rethrown so the repetition stops.
 */
public final class CallbackTask implements Runnable {
    public final Runnable task;
    public final CompletableResult completer;
    public final int variant;

    public CallbackTask(Runnable task, CompletableResult completer, int variant) {
        this.task = task;
        this.completer = completer;
        this.variant = variant;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            completer.setException(e);
            if (variant == 2) {
                return;
            }
            throw e;
        }
        if (variant == 2) {
            completer.set(null);
        }
    }
}
