package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A cold flow that emits value once to each collector, as flowOf(value) does. kind tells apart the
 * builders that made it; all of them collect the same way.
 */
public final class SingleValueFlow implements Flow {
    public final int kind;
    public final Object value;

    public SingleValueFlow(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /** Emits value to collector; returns Unit or COROUTINE_SUSPENDED. */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return FlowKt.flowOf(value).collect(collector, continuation);
    }
}
