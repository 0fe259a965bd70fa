/*
 * Continuation for a suspend call on a FlowCollector: invokeSuspend stores the value it resumes
 * with and calls the collector's emit again, passing null and itself.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitSuspendContinuation extends ContinuationImpl {
    public final FlowCollector $collector;
    public Object result;
    public int label;

    public EmitSuspendContinuation(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.$collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so the call receiving this object can tell it is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.$collector.emit(null, this);
    }
}
