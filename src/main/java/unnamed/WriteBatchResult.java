package unnamed;

/**
 * The values of WriteBatchResult that TaskRunnable4 reads.
 */
public class WriteBatchResult {
    public int batchId;
}
