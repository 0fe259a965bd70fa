package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The saved state of ListFilterer.countMatching between suspensions.
 */
public final class CountMatchingContinuation extends ContinuationImpl {
    public Object result;
    public final ListFilterer filterer;
    public int label;

    public CountMatchingContinuation(ListFilterer filterer, Continuation continuation) {
        super(continuation);
        this.filterer = filterer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells countMatching to resume this frame instead of starting over.
        this.label |= Integer.MIN_VALUE;
        this.filterer.countMatching(null, this);
        return kotlin.Unit.INSTANCE;
    }
}
