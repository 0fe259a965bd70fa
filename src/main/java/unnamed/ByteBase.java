package unnamed;

/**
 * Something whose content can be read as bytes.
 */
public abstract class ByteBase {
    public abstract byte[] getBytes();
}
