/*
 * Holds the suspended state of a FlowOperatorCollector.emit call between suspension and
 * resumption, saving its result and a label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation4 extends ContinuationImpl {
    public final FlowOperatorCollector collector;
    public DataHolder2 emitState;
    public FlowOperatorCollector flow;
    public Object result;
    public int label;

    public EmitContinuation4(FlowOperatorCollector flowOperatorCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = flowOperatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit of label marks the next emit call as a resumption of this
        // continuation rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
