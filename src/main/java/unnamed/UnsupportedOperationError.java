/*
 * Error carrying either a fixed not-implemented message or a caller-supplied one; the int argument
 * is ignored.
 */
package unnamed;

public final class UnsupportedOperationError extends Error {
    public UnsupportedOperationError(int ignored) {
        super("An operation is not implemented.");
    }

    public UnsupportedOperationError(String message) {
        super(message);
    }
}
