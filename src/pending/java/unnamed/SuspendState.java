package unnamed;

public final class SuspendState extends AnyContinuation {
    public int label;
    public Object result;
    public DataHolder2 job;
    public ContinuationHolder continuation;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks a resumed call, so collectLastOrNull continues from label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return PlayerUtils2.collectLastOrNull(null, this);
    }

    public SuspendState(Continuation2 continuation2) {
        super(continuation2);
    }
}
