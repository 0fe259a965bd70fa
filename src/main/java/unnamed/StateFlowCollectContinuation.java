package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The saved state of StateFlowImpl.collect between suspensions.
 */
public final class StateFlowCollectContinuation extends ContinuationImpl {
    public StateFlowImpl i;
    public FlowCollector p;
    public StateFlowSlot q;
    public Job r;
    public Object s;
    public Object t;
    public final StateFlowImpl u;
    public int v;

    public StateFlowCollectContinuation(StateFlowImpl flow, Continuation continuation) {
        super(continuation);
        this.u = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.t = result;
        // The sign bit tells collect to resume this frame instead of starting over.
        this.v |= Integer.MIN_VALUE;
        return this.u.collect(null, this);
    }
}
