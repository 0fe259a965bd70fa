package unnamed;

/**
 * A cache that can be flushed, cleared and sized.
 */
public interface FlushHandler {
    void flush();

    void clear();

    int estimateSize(long l);
}
