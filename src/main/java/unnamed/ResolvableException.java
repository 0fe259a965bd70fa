/*
 * Unchecked exception that carries an ErrorInfo together with the throwable that caused it.
 */
package unnamed;

public final class ResolvableException extends RuntimeException {
    public final ErrorInfo error;
    public final Throwable cause;

    public ResolvableException(ErrorInfo errorInfo, Throwable cause) {
        super(cause);
        this.error = errorInfo;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        // Returns the stored field rather than the superclass's cause, though both come from the
        // same argument.
        return this.cause;
    }
}
