package unnamed;

/**
 * Picks which values of a combined paging flow go on (kind 27 for the remote events of a
 * snapshot).
 */
public final class ValueSelector {
    public final int kind;

    public ValueSelector(int kind) {
        this.kind = kind;
    }
}
