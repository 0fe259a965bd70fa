/*
 * Holds the state of a suspended ChannelSpec.collect call; on resume it stores the result and
 * re-enters collect with itself as the continuation.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final ChannelSpec flow;
    public Object result;
    public int label;
    public ChannelSpec unusedFlow;
    public FlowCollector unusedState;
    public int unusedIndex;
    public int unusedCount;

    public FlowCollectContinuation(ChannelSpec flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override // unnamed.AnyContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags that this continuation is being resumed rather than
        // freshly passed.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
