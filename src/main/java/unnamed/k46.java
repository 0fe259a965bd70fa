package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The saved state of l46.collect between suspensions.
 */
public final class k46 extends ContinuationImpl {
    public l46 i;
    public FlowCollector p;
    public m46 q;
    public Job r;
    public Object s;
    public Object t;
    public final l46 u;
    public int v;

    public k46(l46 flow, Continuation continuation) {
        super(continuation);
        this.u = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.t = result;
        // The sign bit tells collect to resume this frame instead of starting over.
        this.v |= Integer.MIN_VALUE;
        return this.u.collect(null, this);
    }
}
