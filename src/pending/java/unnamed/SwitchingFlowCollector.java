/*
 * A Flow that collects a MutableStateFlow through a ForwardingCollector wrapped around the
 * downstream collector; mode 0 builds that wrapper with 9 and any other mode with 17. collect
 * returns COROUTINE_SUSPENDED whatever the upstream call returned, which tells the caller to wait
 * for the continuation. A StateFlow collect never completes normally, so it either suspends or
 * throws.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwitchingFlowCollector implements Flow {
    public final int mode;
    public final MutableStateFlow upstream;

    public SwitchingFlowCollector(MutableStateFlow upstream, int i) {
        this.mode = i;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        int i = this.mode;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        MutableStateFlow mutableStateFlow = this.upstream;
        // Only mode 0 is distinct; every other mode value shares the default branch.
        switch (i) {
            case 0:
                mutableStateFlow.collect(new ForwardingCollector(flowCollector, 9), continuation2);
                return coroutineSingletons;
            default:
                mutableStateFlow.collect(new ForwardingCollector(flowCollector, 17), continuation2);
                return coroutineSingletons;
        }
    }
}
