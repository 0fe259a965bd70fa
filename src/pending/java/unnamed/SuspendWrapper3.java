/*
 * Suspension frame for DataStore.continueWith. Its fields keep a DataStore step, a Mutex and the
 * last result across suspensions, and invokeSuspend re-enters continueWith with this same frame.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper3 extends ContinuationImpl {
    public DataStore currentStep;
    public Mutex pendingState;
    public Object result;
    public int label;
    public final DataStore this$0;

    public SuspendWrapper3(DataStore defaultJobclass, ContinuationImpl anycontinuation) {
        super(anycontinuation);
        this.this$0 = defaultJobclass;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs the sign bit into label and leaves its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.continueWith(this);
    }
}
