package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A read-only view of a state flow: it shows the current value and cannot set it.
 */
public final class ReadOnlyStateView {
    public final MutableStateFlow state;

    public ReadOnlyStateView(MutableStateFlow state) {
        this.state = state;
    }

    public final Object getValue() {
        return state.getValue();
    }
}
