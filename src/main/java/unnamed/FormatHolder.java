package unnamed;

/**
 * Holds the format most recently read from a stream.
 */
public final class FormatHolder {
    /** The format read, or null. */
    public Object format;
}
