/*
 * Wraps an upstream flow and collects it through a DistinctUntilChangedCollector that receives
 * this flow, one mutable holder and the downstream collector.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DistinctUntilChangedFlow implements Flow {
    public final Flow upstream;

    public DistinctUntilChangedFlow(Flow flowBase) {
        this.upstream = flowBase;
    }

    @Override // unnamed.FlowBase
    public final Object collect(FlowCollector collector, Continuation continuation) {
        DataHolder2 ref$ObjectRef = new DataHolder2();
        // Each collect seeds a fresh holder with the marker, so separate collections never share
        // holder state. COROUTINE_SUSPENDED is passed through so the caller suspends; any other
        // result becomes Unit.
        ref$ObjectRef.value = PlayerUtils.NULL_MARKER;
        Object objCollect = this.upstream.collect(new DistinctUntilChangedCollector(this, ref$ObjectRef, collector), continuation);
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
