/*
 * Holds one Throwable in an immutable field, and the constructor rejects null by throwing
 * NullPointerException.
 */
package unnamed;

public final class FailureHolder {
    public final Throwable failure;

    static {
        new FailureHolder(new ErrorCodeException("Failure occurred while trying to finish a future.", 1));
    }

    public FailureHolder(Throwable failure) {
        failure.getClass();
        this.failure = failure;
    }
}
