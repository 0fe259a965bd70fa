package unnamed;

public final class ThrowOnFailureContinuation extends AnyContinuation {
    @Override // unnamed.AnyContinuation
    public final Object invokeSuspend(Object obj) {
        // Throws when obj carries a failure; otherwise returns the value unchanged.
        MediaUtils3.rethrowFailure(obj);
        return obj;
    }

    public ThrowOnFailureContinuation(Continuation2 continuation2, mv0 coroutineContext) {
        super(continuation2, coroutineContext);
    }
}
