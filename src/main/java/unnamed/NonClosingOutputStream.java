package unnamed;

/**
 * The stream a serializer writes to: the file stream it wraps, which the serializer must not close.
 */
public class NonClosingOutputStream {
    public Object target;
}
