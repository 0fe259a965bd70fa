package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * The scope a flow operator runs its collectors in: a failing or cancelled child cancels the whole
 * scope, except a child cancelled by the scope itself.
 */
public final class FlowScopeCoroutine extends ScopeCoroutine<Object> {

    public FlowScopeCoroutine(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        if (cause instanceof ChildCancelledException) {
            return true;
        }
        return cancelImpl$kotlinx_coroutines_core(cause);
    }
}
