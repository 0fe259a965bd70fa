package unnamed;

/**
 * Not loading. DEFAULT is the idle state of a list that may still grow.
 */
public final class IdleState extends PageLoadState {
    public static final IdleState DEFAULT = new IdleState(false);

    public IdleState(boolean endReached) {
        super(endReached);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IdleState && ((IdleState) other).enabled == enabled;
    }

    @Override
    public int hashCode() {
        return enabled ? 1231 : 1237;
    }
}
