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
     * Throws IllegalStateException; for a branch that is never reached.
     */
    public static void fail() {
        throw new IllegalStateException();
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

    /**
     * Returns whether a and b are both null or equal.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Throws IllegalArgumentException unless condition holds.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws IllegalArgumentException with the message unless condition holds.
     */
    public static void requireArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Throws IllegalArgumentException with the message unless condition holds.
     */
    public static void require(boolean condition, String message) {
        requireArgument(condition, message);
    }

    /**
     * Throws IllegalArgumentException with format filled with value unless condition holds.
     */
    public static void checkArgumentInt(int value, String format, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, value));
        }
    }

    /**
     * Throws IllegalArgumentException with format filled with argument unless condition holds.
     */
    public static void hardCheck(boolean condition, String format, Object argument) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, argument));
        }
    }

    /**
     * Throws IllegalArgumentException with the message.
     */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Throws IllegalStateException unless condition holds.
     */
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * Throws IllegalStateException with the message unless condition holds.
     */
    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Throws IllegalStateException for use of a closed resource.
     */
    public static void checkNotClosed(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Throws the error of a late-initialized property read before it was set.
     */
    public static void throwUninitializedProperty(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /**
     * Throws IllegalStateException for a display rotation other than 0, 90, 180 or 270 degrees.
     */
    public static void throwUnknownRotation() {
        throw new IllegalStateException("Unknown display rotation");
    }
}
