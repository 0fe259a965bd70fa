/*
 * Continuation that resumes StateHolder.collectFlow: on resume it stores the incoming value in
 * result, marks label, and calls collectFlow again with itself so the call can continue from its
 * saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateHolder owner;

    public SuspendStateMachine(StateHolder stateHolder, ContinuationImpl anyContinuation) {
        super(anyContinuation);
        this.owner = stateHolder;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        this.owner.collectFlow(null, this);
        // Reports suspension whatever collectFlow returned.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
