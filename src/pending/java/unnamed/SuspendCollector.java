/*
 * Continuation frame for a suspending emit on ForwardingCollector. Each resumption stores the
 * incoming result in lastInput, sets the sign bit of label, and re-enters collector.emit with a
 * null value and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendCollector extends ContinuationImpl {
    public Object lastInput;
    public int label;
    public final ForwardingCollector collector;

    public SuspendCollector(ForwardingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
