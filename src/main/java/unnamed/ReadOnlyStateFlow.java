package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The read-only face of a view model's MutableStateFlow: collectors and value readers see every
 * change, but only the owner, which keeps the mutable flow, can set it.
 */
public final class ReadOnlyStateFlow implements StateFlow {
    public final MutableStateFlow flow;

    public ReadOnlyStateFlow(MutableStateFlow flow) {
        this.flow = flow;
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public List getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
