package unnamed;

/**
 * The value of a future that failed: the exception it failed with.
 */
public final class FailureValue {
    /** Stands for a failure whose own FailureValue could not be built. */
    public static final FailureValue FALLBACK = new FailureValue(new Throwable("Failure occurred while trying to finish a future."));

    public final Throwable exception;

    public FailureValue(Throwable exception) {
        exception.getClass();
        this.exception = exception;
    }
}
