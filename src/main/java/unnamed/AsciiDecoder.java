package unnamed;

/**
 * Reads a value back from ASCII bytes.
 */
public interface AsciiDecoder {
    Object parse(byte[] bytes);
}
