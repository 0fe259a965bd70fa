/*
 * Resumption frame for FlowEmitter.emit: it stores the resumed result, flags its label and calls
 * emit again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation6 extends ContinuationImpl {
    public final FlowEmitter flow;
    public Object result;
    public int label;

    public EmitContinuation6(FlowEmitter emitter, Continuation continuation) {
        super(continuation);
        this.flow = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit to mark a resume, following the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
