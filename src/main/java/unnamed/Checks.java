package unnamed;

/**
 * Failed preconditions, thrown as IllegalStateException.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Throws IllegalStateException with the message.
     */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Throws IllegalStateException with the message; for a state that no longer holds.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Throws NullPointerException with the message when reference is null.
     */
    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
