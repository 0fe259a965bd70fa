package unnamed;

/**
 * A future that can tell whether it was cancelled.
 */
public interface CancellableFuture {
    boolean isCancelled();
}
