package unnamed;

/**
 * Failures of a caller's argument: each of these throws IllegalArgumentException with the message.
 */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A require check that failed. */
    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }
}
