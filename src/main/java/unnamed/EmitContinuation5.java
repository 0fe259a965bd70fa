/*
 * Continuation that lets FlowEmitter.emit suspend and later resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation5 extends ContinuationImpl {
    public FlowEmitter owner;
    public Object result;
    public int label;
    public Object savedArg;
    public final FlowEmitter emitter;

    public EmitContinuation5(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value, sets the sign bit of label, then calls emit again with a null
        // value and this same continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
