/*
 * Continuation for DrawableToBitmapConverter.suspendStep: invokeSuspend saves the resumed value,
 * sets the sign bit of label, and calls suspendStep again with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {

    public Object result;
    public Throwable failure;
    public int label;

    public SuspendContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DrawableToBitmapConverter.suspendStep(null, null, null, this);
    }

}
