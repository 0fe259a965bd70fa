/*
 * Resumption record for a suspending CallbackFlow.run call: it keeps the collector, the last
 * result and the state label, and on resume sets the label's sign bit and calls run again with
 * itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public FlowCollector state;
    public Object result;
    public int label;

    public final CallbackFlow owner;

    public SuspendResumeContinuation(CallbackFlow owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
