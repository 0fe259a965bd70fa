package unnamed;

/**
 * Throws IllegalStateException for states a caller cannot go on from.
 */
public final class StateErrors {
    private StateErrors() {
    }

    /** A state that no branch handles. */
    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** The message is prefix followed by the state, e.g. "state: 4". */
    public static void unexpectedState(int state, String prefix) {
        throw new IllegalStateException(prefix + state);
    }
}
