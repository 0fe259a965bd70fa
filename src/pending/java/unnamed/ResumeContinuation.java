/*
 * Resumes a suspended StateHolder.handle call. invokeSuspend stores the resumed value in result,
 * sets label's sign bit, then calls handle again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateHolder stateHolder;
    public Object state;

    public ResumeContinuation(StateHolder stateHolder, ContinuationImpl continuation) {
        super(continuation);
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.stateHolder.handle((Object) null, this);
    }
}
