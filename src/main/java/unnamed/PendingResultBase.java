package unnamed;

/**
 * Base of a channel configuration state that may still be resolving.
 */
public abstract class PendingResultBase {
    public PendingResultBase() {
    }

    /** The resolved value; a state still resolving throws. */
    public MutableStateHolder getResult() {
        throw new IllegalStateException("No result for " + getClass().getSimpleName());
    }
}
