package unnamed;

public final class CollectingContinuation extends AnyContinuation {

    public final FlowSource flow;
    public Object result;
    public int label;

    public CollectingContinuation(FlowSource flow, Continuation2 completion) {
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
