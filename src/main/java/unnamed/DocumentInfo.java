package unnamed;

/**
 * The values of DocumentInfo that MutationBatch reads.
 */
public class DocumentInfo {
    public Object key;
}
