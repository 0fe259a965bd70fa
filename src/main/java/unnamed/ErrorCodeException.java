package unnamed;

/**
 * A throwable that carries an error code and records no stack trace.
 */
public final class ErrorCodeException extends Throwable {
    public final int errorCode;

    public ErrorCodeException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Returns without capturing a stack trace.
     */
    @Override
    public final Throwable fillInStackTrace() {
        int n = errorCode;
        // No superclass call, so creating one never pays for walking the stack.
        return this;
    }
}
