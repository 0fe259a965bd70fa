package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A cold flow built from a suspend block on the collector, as flow { } builds one: each collect
 * runs block afresh. kind tells apart the builders that made it; all of them collect the same
 * way.
 */
public final class ChannelSpec implements Flow {
    public final int kind;
    public final Object block;

    public ChannelSpec(int kind, Object block) {
        this.kind = kind;
        this.block = block;
    }

    /** Runs block with collector, through kotlinx's safe collector; returns Unit or COROUTINE_SUSPENDED. */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return FlowKt.flow((Function2) block).collect(collector, continuation);
    }
}
