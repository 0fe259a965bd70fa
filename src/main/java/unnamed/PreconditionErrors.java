package unnamed;

/**
 * Throws for a failed precondition.
 */
public final class PreconditionErrors {
    private PreconditionErrors() {
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }
}
