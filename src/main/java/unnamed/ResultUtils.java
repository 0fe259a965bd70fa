package unnamed;

import kotlin.Result;

/**
 * Reads the failure out of an outcome held as a plain Object: a kotlin Result.Failure or a
 * ResultFailure gives its throwable, any other value null.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static Throwable exceptionOrNull(Object outcome) {
        if (outcome instanceof Result.Failure) {
            return ((Result.Failure) outcome).exception;
        }
        return ResultFailureExtractor.exceptionOrNull(outcome);
    }

    public static Throwable extractFailure(Object outcome) {
        return exceptionOrNull(outcome);
    }
}
