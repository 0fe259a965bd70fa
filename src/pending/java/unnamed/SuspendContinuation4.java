/*
 * Continuation that resumes CollectorSource.load with itself, passing the suspended marker through
 * and wrapping any finished value in BoxedResult.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorSource owner;

    public SuspendContinuation4(CollectorSource c, ContinuationImpl continuation) {
        super(continuation);
        owner = c;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark the continuation as resumed before re-entering
        label |= 0x80000000;
        Object ret = owner.load(null, 0, 0L, this);

        // A COROUTINE_SUSPENDED return means load will resume later, so the marker goes up
        // unchanged; any other value means load finished synchronously.
        if (ret == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ret;
        }
        return new BoxedResult(ret);
    }
}
