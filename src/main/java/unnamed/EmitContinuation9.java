/*
 * Resumption frame for FlowEmitter.emit: it stores the resumed result and calls emit again with
 * itself so emit can continue from its saved label.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation9 extends ContinuationImpl {
    public int label;
    public Object result;
    public FlowCollector savedContinuation;
    public final FlowEmitter flow;

    public EmitContinuation9(FlowEmitter flowEmitter, Continuation continuation2) {
        super(continuation2);
        this.flow = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets emit tell a resumed frame from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
