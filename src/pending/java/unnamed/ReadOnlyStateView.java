package unnamed;

/**
 * A read-only view of a state flow: it shows the current value and cannot set it.
 */
public final class ReadOnlyStateView {
    public final l46 state;

    public ReadOnlyStateView(l46 state) {
        this.state = state;
    }

    public final Object getValue() {
        return state.getValue();
    }
}
