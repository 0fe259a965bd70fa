/*
 * Suspension frame for ChannelSpec.collect: it holds the label, the last resumed result and a
 * StateHolder across suspensions, and re-enters collect when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl2 extends ContinuationImpl {
    public StateHolder state;
    public final ChannelSpec source;
    public int label;
    public Object result;

    public ContinuationImpl2(ChannelSpec mutex, Continuation continuation2) {
        super(continuation2);
        this.source = mutex;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so collect continues from
        // its saved step instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
