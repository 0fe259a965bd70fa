package unnamed;

/**
 * Load state of a paged list: idle, loading or failed. endReached tells whether no more pages
 * follow.
 */
public abstract class FlaggedBase {
    public final boolean endReached;

    public FlaggedBase(boolean endReached) {
        this.endReached = endReached;
    }
}
