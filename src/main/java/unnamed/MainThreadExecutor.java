package unnamed;

/**
 * Runs work on the main thread.
 */
public interface MainThreadExecutor {
    void execute(Runnable runnable);
}
