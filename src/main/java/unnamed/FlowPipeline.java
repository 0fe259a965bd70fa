package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The flow of transformLatest (and of mapLatest and collectLatest, which build on it): each value
 * of flow runs transform on the collector, and a new value cancels the transform still running
 * for the previous one. The values pass a buffer of capacity with onBufferOverflow, run in
 * context.
 */
public final class FlowPipeline implements Flow {
    public final Function3 transform;
    public final Flow flow;
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public FlowPipeline(Function3 transform, Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.transform = transform;
        this.flow = flow;
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    /** Returns Unit or COROUTINE_SUSPENDED. */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Flow latest = FlowKt.buffer(FlowKt.transformLatest(flow, transform), capacity, onBufferOverflow);
        return FlowKt.flowOn(latest, context).collect(collector, continuation);
    }
}
