package unnamed;

/**
 * Reads from byte sources: the position reached in a source, a copy of a byte range.
 */
public interface DrmSchemeInfo {
    int readPosition(ByteSource source, int index, Object argument, int flags);

    byte[] copyBytes(byte[] value, int start, int length);
}
