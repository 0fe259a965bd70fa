package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectingContinuation extends ContinuationImpl {

    public final FlowSource flow;
    public Object result;
    public int label;

    public CollectingContinuation(FlowSource flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this as a resumption rather than a fresh call into collect.
        this.label |= Integer.MIN_VALUE;
        this.flow.collect(null, this);
        return vv0.COROUTINE_SUSPENDED;
    }
}
