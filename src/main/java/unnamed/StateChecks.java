package unnamed;

/**
 * State checks: each failure throws IllegalStateException.
 */
public final class StateChecks {

    private StateChecks() {
    }

    /** Reached only in a state the caller rules out. */
    public static void fail() {
        throw new IllegalStateException();
    }

    /** Throws with message followed by value. */
    public static void failWithValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Whether a state code is the expected one. */
    public static boolean matches(int state, int expected) {
        return state == expected;
    }
}
