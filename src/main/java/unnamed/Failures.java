package unnamed;

/**
 * The exceptions the decompiled code throws through a helper: each of these throws.
 */
public final class Failures {
    private Failures() {
    }

    /** A when without a matching branch. */
    public static void noWhenBranchMatched() {
        throw new IllegalStateException("No when branch matched.");
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Rethrows an unchecked throwable as it is, any other wrapped in a RuntimeException. */
    public static void propagate(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable);
    }

    /** Code that is never to be reached. */
    public static void unreachable() {
        throw new IllegalStateException("Unreachable code.");
    }
}
