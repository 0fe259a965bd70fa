package unnamed;

/**
 * Not loading. DEFAULT is the idle state of a list that may still grow.
 */
public final class IdleState extends FlaggedBase {
    public static final IdleState DEFAULT = new IdleState(false);

    public IdleState(boolean endReached) {
        super(endReached);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IdleState && ((IdleState) other).endReached == endReached;
    }

    @Override
    public int hashCode() {
        return endReached ? 1231 : 1237;
    }
}
