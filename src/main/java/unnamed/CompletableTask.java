package unnamed;

/**
 * A task that completes once.
 */
public interface CompletableTask {
}
