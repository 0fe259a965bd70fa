package unnamed;

/**
 * The queue a connection pool's cleanup runs on.
 */
public interface CleanupQueue {
    /** Cancels every task the queue holds that hasn't started. */
    void cancelAll();
}
