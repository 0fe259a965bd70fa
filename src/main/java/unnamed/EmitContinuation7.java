/*
 * Continuation frame for a suspending call that emits null into a FlowCollector. On resume it
 * stores the result, marks the label and re-enters emit with itself.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation7 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector flow;

    public EmitContinuation7(FlowCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin coroutine convention for marking a resumed
        // frame. OR keeps the lower bits that hold the state.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
