package unnamed;

/**
 * An operation that TaskDispatcher kind 5 counts down under its lock: it completes when remaining reaches 0 and
 * fails below that. No code of the program builds that kind.
 */
public final class CountedOperation {
    public final Object lock = new Object();
    public boolean finished;
    public long remaining;

    public CountedOperation(long remaining) {
        this.remaining = remaining;
    }

    // No code of the program builds a CountedOperation or TaskDispatcher kind 5.
    public void complete() {
        throw new UnsupportedOperationException("CountedOperation.complete: not in the first commit");
    }

    // No code of the program builds a CountedOperation or TaskDispatcher kind 5.
    public void fail(Exception error) {
        throw new UnsupportedOperationException("CountedOperation.fail: not in the first commit");
    }
}
