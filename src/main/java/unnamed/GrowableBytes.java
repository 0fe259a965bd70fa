package unnamed;

/**
 * A byte buffer and how many of its bytes are filled.
 */
public final class GrowableBytes {
    public byte[] data;
    public int length;
}
