package unnamed;

/**
 * The ReadableStream contract that TypedHolder calls: only those members.
 */
public interface ReadableStream {
    void close();

    void read(byte[] p0, int p1, int p2);
}
