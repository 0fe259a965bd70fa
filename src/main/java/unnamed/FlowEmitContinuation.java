/*
 * Resumes a suspended FlowEmitter.emit call: invokeSuspend stores the resumed value, sets the sign
 * bit of stateFlags, and calls emit again on the same collector with a null value and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspended call to {@link FlowEmitter#emit}.
 */
public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final FlowEmitter collector;

    public FlowEmitContinuation(FlowEmitter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
