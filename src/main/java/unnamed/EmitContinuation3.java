/*
 * Continuation for resuming a FlowCollector's emit call after it suspends.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector flow;

    public EmitContinuation3(FlowCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override // unnamed.AnyContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed result, sets the sign bit of label and re-enters emit with a null
        // value and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
