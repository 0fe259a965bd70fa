/*
 * Runs a suspend lambda as a lazily started coroutine: the constructor builds its first
 * continuation, and execute resumes it through the dispatcher with Unit.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContinuationStarter extends TimerHandle {
    public final Continuation continuation;

    public ContinuationStarter(CoroutineContext coroutineContext, Function2 suspendFunction2) {
        super(coroutineContext, false);
        // This object is both the receiver and the completion of the new continuation.
        this.continuation = ((BaseContinuationImpl) suspendFunction2).create(this, this);
    }

    @Override
    public final void execute() {
        Continuation continuation = this.continuation;
        try {
            RadioStationUtils.resumeWithDispatched(PlayerUtils.getIntercepted(continuation), Unit.INSTANCE);
        } catch (Throwable th) {
            // Fails this coroutine with the error before rethrowing it.
            resumeWith(new Result.Failure(th));
            throw th;
        }
    }
}
