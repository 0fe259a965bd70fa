package unnamed;

/**
 * Told when a new list has been diffed into an adapter.
 */
public interface CompletionListUpdateCallback {
}
