/*
 * Continuation for a suspended collect on a flow. When resumed, it stores the incoming result,
 * marks its label and calls collect on the flow again, passing itself.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CollectingContinuation extends ContinuationImpl {

    public final Flow flow;
    public Object result;
    public int label;

    public CollectingContinuation(Flow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin state-machine convention that tells the
        // re-entered suspend code it is being resumed rather than started.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
