/*
 * Continuation that resumes Browse3Repository.ensureSeeded and holds its suspended locals and
 * state label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {
    public BrowseEntry J$0;
    public Object L$0;
    public int label;
    public final Browse3Repository this$0;

    public SuspendWrapper(Browse3Repository repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The result is stored and the sign bit of label set before ensureSeeded is re-entered
        // with this continuation, following the Kotlin resumption convention.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.ensureSeeded(null, this);
    }
}
