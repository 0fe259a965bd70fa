/*
 * Continuation that records the value it is resumed with and re-enters BaseAdapterItem.resume with
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation3 extends ContinuationImpl {
    public ContinuationImpl2 job;
    public Object result;
    public int label;

    public SuspendingContinuation3(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its lower bits, before re-entering.
        this.label |= 0x80000000;
        return BaseAdapterItem.resume(null, null, this);
    }
}
