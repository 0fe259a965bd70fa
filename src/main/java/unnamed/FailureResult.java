package unnamed;

/**
 * A failed result holding its cause. The name MediaUtils3 also stood for the future helpers, whose
 * abstract members a result has none of, so the result stands alone.
 */
public final class FailureResult {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        // A cause with a null message prints as "FAILURE (null)".
        return "FAILURE (" + this.cause.getMessage() + ")";
    }
}
