package unnamed;

/**
 * Adds no members to ListenableFuture.
 */
public interface ListenableResult extends ListenableFuture {
}
