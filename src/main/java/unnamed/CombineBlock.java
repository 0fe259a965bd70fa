package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

/**
 * The block MusicUtils.executeInScope runs in its flow scope: collects all flows, and each time
 * one emits, hands the latest value of every flow (once each has emitted) to the combiner, which
 * emits to the collector. The combining is the served kotlinx combine.
 */
public final class CombineBlock implements Function2<Object, Continuation, Object> {
    private final ValueFlow collector;
    private final ZeroArgAction arrayFactory;
    private final Function3 combiner;
    private final Flow[] flows;

    public CombineBlock(Continuation completion, ValueFlow collector, ZeroArgAction arrayFactory, Function3 combiner, Flow[] flows) {
        this.collector = collector;
        this.arrayFactory = arrayFactory;
        this.combiner = combiner;
        this.flows = flows;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        return CombineKt.combineInternal(collector, flows, arrayFactory, combiner, continuation);
    }
}
