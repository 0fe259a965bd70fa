/*
 * Holds the suspended state of GlContextHolder.continueSuspend, so that method can pick up where
 * it left off when the coroutine resumes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.content.Context;

/**
 * Continuation state for {@link GlContextHolder#continueSuspend}.
 */
public final class CoroutineContinuation extends ContinuationImpl {

    public final GlContextHolder owner;
    public Object result;
    public ContinuationState stateHolder;
    public ContinuationRequest request;
    public Context context;
    public int label;

    public CoroutineContinuation(GlContextHolder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Resumes [GlContextHolder.continueSuspend] from its last suspension point.
     */
    @Override
    public final Object invokeSuspend(Object _r) {
        result = _r;
        // Setting the sign bit of label follows the Kotlin suspend state-machine convention of
        // marking the continuation as being resumed rather than freshly created.
        label |= Integer.MIN_VALUE;
        return owner.continueSuspend(null, null, this);
    }

}
