package unnamed;

/**
 * Throw helpers: each method throws the exception its name stands for and never returns, so a
 * caller's following return statement is never reached.
 */
public final class CoroutineErrors {

    private CoroutineErrors() {
    }

    /** Throws IllegalStateException. */
    public static void fail() {
        throw new IllegalStateException();
    }

    /** Throws IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException. */
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException with a cause. */
    public static void reportError(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** Throws IllegalStateException. */
    public static void logError(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException with a cause. */
    public static void logError(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** Throws IllegalStateException. */
    public static void log(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException with a cause. */
    public static void log(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** Throws IllegalStateException. */
    public static void info(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException with a cause. */
    public static void report(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** Throws IllegalStateException wrapping the cause. */
    public static void report(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    /** Throws IllegalStateException with a cause. */
    public static void errorWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** Throws IllegalStateException with a cause. */
    public static void throwWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** Throws IllegalStateException with a cause. */
    public static void reportUnexpected(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** Rethrows an unchecked cause as is, and wraps a checked one. */
    public static void handleFailure(Throwable cause) {
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        throw new RuntimeException(cause);
    }

    /** Throws IllegalStateException for input that ended too early. */
    public static void unexpectedEndOfInput() {
        throw new IllegalStateException("Unexpected end of input");
    }

    /** Throws IllegalArgumentException. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException. */
    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException. */
    public static void reportInvalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException. */
    public static void invalidValue(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException. */
    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException. */
    public static void logWarning(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws NullPointerException. */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** Throws NullPointerException. */
    public static void reportNullArgument(String message) {
        throw new NullPointerException(message);
    }

    /** Throws NullPointerException. */
    public static void nullValue(String message) {
        throw new NullPointerException(message);
    }

    /** Throws NullPointerException. */
    public static void reportMissing(String message) {
        throw new NullPointerException(message);
    }
}
