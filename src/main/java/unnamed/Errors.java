package unnamed;

/**
 * Throw helpers under the names their callers use: each of these throws.
 */
public final class Errors {
    private Errors() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** IllegalStateException of message followed by value. */
    public static void fail(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void noWhenBranchMatched() {
        throw new IllegalStateException("No when branch matched.");
    }

    /** An argument out of its range. */
    public static void throwArgumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A value that converts to none of the constants. */
    public static void throwError(String message) {
        throw new IllegalArgumentException(message);
    }
}
