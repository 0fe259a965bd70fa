package unnamed;

/**
 * Told when a batch of changes starts and when it ends.
 */
public interface BatchListener {
    void onBatchStart();

    void onBatchEnd();
}
