package unnamed;

/**
 * A paging source that can be invalidated once; its state tells whether it has been.
 */
public abstract class InvalidatablePagingSource {
    public final State state = new State();

    /** Marks the source invalid, so collectors of its pages stop. */
    public void invalidate() {
        state.invalid = true;
    }

    /** Whether the source has been invalidated. */
    public static final class State {
        public volatile boolean invalid;
    }
}
