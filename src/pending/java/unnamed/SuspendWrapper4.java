/*
 * Continuation frame for SafeFlowCollector.collectChecked that keeps the result and resume label
 * across suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper4 extends ContinuationImpl {
    public SafeFlowCollector collector;
    public CollectorState state;
    public Object result;
    public int label;
    public final SafeFlowCollector owner;

    public SuspendWrapper4(SafeFlowCollector safeFlowCollector, ContinuationImpl continuation) {
        super(continuation);
        this.owner = safeFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, the Kotlin convention marking a resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectChecked(this);
    }
}
