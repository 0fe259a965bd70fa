package unnamed;

/**
 * The ExtractorSource contract that SeekTableResult calls: only those members.
 */
public interface ExtractorSource {
    void peekBytes(byte[] p0, int p1, int p2, boolean p3);
}
