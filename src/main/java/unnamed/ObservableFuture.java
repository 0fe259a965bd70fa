package unnamed;

/**
 * The ObservableFuture contract that DelegatingFuture calls: only those members.
 */
public interface ObservableFuture {
}
