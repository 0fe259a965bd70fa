package unnamed;

public final class EmitContinuation2 extends AnyContinuation {
    public Object result;
    public int label;
    public final EmitTarget flow;

    public EmitContinuation2(EmitTarget flow, Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so emit continues its saved state instead of
        // starting anew.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
