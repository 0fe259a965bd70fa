/*
 * A continuation frame that, when resumed, stores the result, sets the top bit of resultFlags and
 * calls emit(null, this) on the stored FlowCollector again.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
	public Object result;
    public int resultFlags;
    public int[] labelState;

	public SuspendContinuation3(FlowCollector suspendBody, Continuation continuation2) {
        super(continuation2);
        this.suspendBody = suspendBody;
    }
    public final FlowCollector suspendBody;

	@Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of
        // resultFlags as they were.
        resultFlags |= Integer.MIN_VALUE;
        return suspendBody.emit(null, this);
	}
}
