package unnamed;

/**
 * Told when a new list has been diffed into an adapter.
 */
public interface CompletionListUpdateCallback {
    /** Called once the new list is in the adapter and the changes have been dispatched. */
    void onComplete();
}
