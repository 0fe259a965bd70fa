package unnamed;

/**
 * Handles the result of a read from a byte source and returns a status code.
 */
public interface ByteSourceResultHandler {
    int handleResult(ByteSource source, int kind, Object value, int extra);
}
