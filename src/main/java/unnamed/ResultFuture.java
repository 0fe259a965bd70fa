package unnamed;

/**
 * A future that its owner completes with set, complete or setException.
 */
public class ResultFuture extends PendingFuture {
    /** Completes with value; false when already done. */
    public boolean set(Object value) {
        return setResult(value);
    }

    /** The same as set. */
    public final boolean complete(Object value) {
        return set(value);
    }
}
