package unnamed;

/**
 * Something whose content can be read as bytes; it may keep a fixed-size header copied from the
 * start of the content.
 */
public abstract class ByteBase {
    /** The header copied in when it was made, or null. */
    public final byte[] header;

    public ByteBase() {
        this.header = null;
    }

    public ByteBase(byte[] header) {
        this.header = header;
    }

    public abstract byte[] getBytes();
}
