/*
 * Keeps suspension state for resuming collectLastOrNull. invokeSuspend stores the delivered
 * result, sets the sign bit of label to mark the call as a resumption rather than a fresh start,
 * and re-enters that function with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    public int label;
    public Object result;
    public DataHolder2 job;
    public ContinuationHolder continuation;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return PlayerUtils2.collectLastOrNull(null, this);
    }

    public SuspendState(Continuation continuation2) {
        super(continuation2);
    }
}
