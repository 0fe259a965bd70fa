package unnamed;

/**
 * Fails a future that can no longer complete; kind tells which failure it is.
 */
public final class FutureFailure extends Throwable {
    public final int kind;

    public FutureFailure(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
