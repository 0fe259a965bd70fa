package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The continuation that wraps a suspend block started with the empty context: it throws when the
 * result carries a failure, otherwise hands the value on unchanged.
 */
public final class EmptyContextContinuation extends RestrictedContinuationImpl {
    public EmptyContextContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MediaUtils3.rethrowFailure(obj);
        return obj;
    }
}
