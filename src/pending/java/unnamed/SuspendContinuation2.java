package unnamed;

public final class SuspendContinuation2 extends AnyContinuation {

    public Object result;
    public Throwable failure;
    public int label;

    public SuspendContinuation2(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resumption, then re-enters suspendStep with the
        // stored result.
        this.label |= Integer.MIN_VALUE;
        return DrawableToBitmapConverter.suspendStep(null, null, null, this);
    }

}
