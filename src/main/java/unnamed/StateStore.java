package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the podcast browse screen's state in a state flow. Writers update it with a
 * compare-and-set loop over flow; readers take current().
 */
public final class StateStore {
    public final MutableStateFlow flow;

    public StateStore(SearchViewState initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public final SearchViewState current() {
        return (SearchViewState) this.flow.getValue();
    }
}
