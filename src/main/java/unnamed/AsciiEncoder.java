package unnamed;

/**
 * Writes a value as ASCII bytes.
 */
public interface AsciiEncoder {
    byte[] toBytes(Object value);
}
