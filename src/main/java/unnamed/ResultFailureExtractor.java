package unnamed;

/**
 * Reads the throwable out of an outcome held as a plain Object.
 */
public final class ResultFailureExtractor {
    private ResultFailureExtractor() {
    }

    /** Returns the exception of a ResultFailure or a kotlin Result failure, or null for a successful value. */
    public static Throwable exceptionOrNull(Object outcome) {
        if (outcome instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) outcome).exception;
        }
        return outcome instanceof ResultFailure ? ((ResultFailure) outcome).exception : null;
    }
}
