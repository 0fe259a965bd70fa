package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The saved state of ListFilterer.countMatching between suspensions.
 */
public final class f50 extends ContinuationImpl {
    public Object i;
    public final ListFilterer p;
    public int q;

    public f50(ListFilterer filterer, Continuation continuation) {
        super(continuation);
        this.p = filterer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.i = result;
        // The sign bit tells countMatching to resume this frame instead of starting over.
        this.q |= Integer.MIN_VALUE;
        this.p.countMatching(null, this);
        return kotlin.Unit.INSTANCE;
    }
}
