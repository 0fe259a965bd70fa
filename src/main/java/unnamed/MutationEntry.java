package unnamed;

/**
 * One write of a mutation batch: the key of the document it changes, and how it changes that
 * document. MutationBatch and TaskRunnable4 read it.
 */
public abstract class MutationEntry {
    public Object key;

    /**
     * The document as it reads locally after this write, made at localWriteTime (a Timestamp).
     */
    public abstract Document applyTo(DocumentInfo documentInfo, Document document, Object localWriteTime);
}
