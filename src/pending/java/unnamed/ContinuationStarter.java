package unnamed;

public final class ContinuationStarter extends TimerHandle {
    public final Continuation2 continuation;

    public ContinuationStarter(mv0 coroutineContext, SuspendFunction2 suspendFunction2) {
        super(coroutineContext, false);
        this.continuation = ((ContinuationFactory) suspendFunction2).create(this, this);
    }

    @Override
    public final void execute() {
        Continuation2 continuation = this.continuation;
        try {
            RadioStationUtils.resumeWithDispatched(PlayerUtils.getIntercepted(continuation), Unit.INSTANCE);
        } catch (Throwable th) {
            resumeWith(new Failure2(th));
            throw th;
        }
    }
}
