package unnamed;

/**
 * The load state of a list whose refresh is not running; the flag tells whether the end was
 * reached.
 */
public final class RefreshIdleState extends FlaggedBase {
    public RefreshIdleState(boolean endReached) {
        super(endReached);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RefreshIdleState && ((RefreshIdleState) other).enabled == enabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public String toString() {
        return "NotLoading(endOfPaginationReached=" + enabled + ")";
    }
}
