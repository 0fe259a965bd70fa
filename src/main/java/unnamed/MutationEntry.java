package unnamed;

/**
 * The values of MutationEntry that MutationBatch and TaskRunnable4 read.
 */
public class MutationEntry {
    public Object key;
}
