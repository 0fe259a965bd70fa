/*
 * Serves as the base continuation for coroutines that may only run without a context. The
 * constructor rejects a completion whose context is not the empty context. getContext always
 * reports the empty context.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
    public RestrictedContinuationImpl(Continuation continuation2) {
        super(continuation2);
        if (continuation2 != null && continuation2.getContext() != EmptyContext.INSTANCE) {
            CoroutineErrors.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            // Throwing null means the constructor can never return normally here, even if the fail
            // call did return.
            throw null;
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
