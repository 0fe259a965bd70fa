/*
 * Continuation step that rethrows when resumed with a failure result and otherwise passes the
 * value through unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThrowOnFailureContinuation extends ContinuationImpl {
    @Override // unnamed.AnyContinuation
    public final Object invokeSuspend(Object obj) {
        MediaUtils3.rethrowFailure(obj);
        return obj;
    }

    /**
     * Wraps the caller's continuation and context.
     */
    public ThrowOnFailureContinuation(Continuation continuation2, CoroutineContext coroutineContext) {
        super(continuation2, coroutineContext);
    }
}
