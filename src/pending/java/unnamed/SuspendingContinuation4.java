/*
 * Continuation for ContentRepository.fetch: the L$ and I$0 fields carry its locals across a
 * suspension, and label records where it resumes.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation4 extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public String L$2;
    public FetchResult L$3;
    public int label;
    public final ContentRepository this$0;
    public Object result;
    public int I$0;

    public SuspendingContinuation4(ContentRepository contentRepository, ContinuationImpl anyContinuation) {
        super(anyContinuation);
        this.this$0 = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption; fetch is then re-entered with this
        // continuation and with null and 0 in place of its arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, null, null, 0, this);
    }
}
