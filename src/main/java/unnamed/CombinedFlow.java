package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A flow built on others; kind picks how. Kind 0 maps each paging data of source to the browse
 * source paging data of the request in arg (FlowEmitter kind 2). Kind 3 combines the flows in
 * source: once each has a value, every new value of any of them emits the suspend transform in
 * arg of the latest values, in the flows' order.
 */
public final class CombinedFlow implements Flow {
    public final Object source;
    public final Object arg;
    public final int kind;

    public CombinedFlow(Object source, Object arg, int kind) {
        this.source = source;
        this.arg = arg;
        this.kind = kind;
    }

    /** Returns Unit or COROUTINE_SUSPENDED. */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        if (kind == 0) {
            return ((Flow) source).collect(new FlowEmitter(collector, arg, 2), continuation);
        }
        Flow[] flows = (Flow[]) source;
        Flow combined;
        switch (flows.length) {
            case 2:
                combined = FlowKt.combine(flows[0], flows[1], (Function3) arg);
                break;
            case 3:
                combined = FlowKt.combine(flows[0], flows[1], flows[2], (Function4) arg);
                break;
            case 4:
                combined = FlowKt.combine(flows[0], flows[1], flows[2], flows[3], (Function5) arg);
                break;
            default:
                combined = FlowKt.combine(flows[0], flows[1], flows[2], flows[3], flows[4], (Function6) arg);
        }
        return combined.collect(collector, continuation);
    }
}
