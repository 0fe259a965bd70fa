package unnamed;

/**
 * A skip press resolved to one action: the seek offset in milliseconds for a shared podcast, and
 * whether the mini player's busy state is set before the action runs. The mask marks the
 * arguments left at their defaults: bit 2 the offset (0), bit 4 the state update (false).
 */
public final class TransportDecision {
    public final TransportAction action;
    public final long value;
    public final boolean updateState;

    public TransportDecision(TransportAction action, long value, int mask) {
        this.action = action;
        this.value = (mask & 2) != 0 ? 0L : value;
        this.updateState = (mask & 4) == 0;
    }
}
