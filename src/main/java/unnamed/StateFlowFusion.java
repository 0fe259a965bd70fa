package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Fusion of a state flow with a buffer and a context.
 */
public final class StateFlowFusion {
    private StateFlowFusion() {
    }

    /** flow collected in context through a buffer of capacity with the given overflow. */
    public static Flow fuse(StateFlowImpl flow, CoroutineContext context, int capacity, BufferOverflow overflow) {
        Flow source = new Flow() {
            @Override
            public Object collect(FlowCollector collector, Continuation continuation) {
                return flow.collect(collector, continuation);
            }
        };
        return FlowKt.flowOn(FlowKt.buffer(source, capacity, overflow), context);
    }
}
