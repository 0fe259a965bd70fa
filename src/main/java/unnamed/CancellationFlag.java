package unnamed;

/**
 * Flag shared between threads.
 */
public final class CancellationFlag {
    /**
     * volatile makes a write on one thread visible to readers on other threads without locking.
     */
    public volatile boolean cancelled;
}
