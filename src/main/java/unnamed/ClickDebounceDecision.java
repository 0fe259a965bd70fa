package unnamed;

/**
 * The outcome of one debounced click: whether it is accepted, and the last accepted click time
 * (elapsedRealtime ms) to keep afterwards.
 */
public final class ClickDebounceDecision {
    public final boolean accepted;
    public final long lastActionAtMs;

    public ClickDebounceDecision(boolean accepted, long lastActionAtMs) {
        this.accepted = accepted;
        this.lastActionAtMs = lastActionAtMs;
    }
}
