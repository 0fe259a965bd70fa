/*
 * Holds the Throwable a future failed with; the constructor rejects null, and FAILURE is a shared
 * instance carrying a generic error with code 0.
 */
package unnamed;

public final class FailedResult {

    public static final FailedResult FAILURE = new FailedResult(new ErrorCodeException("Failure occurred while trying to finish a future.", 0));

    public final Throwable exception;

    public FailedResult(Throwable exception) {
        exception.getClass();
        this.exception = exception;
    }
}
