package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * Adds only the CompletableTask type. The context and the active flag go to the superclass, which joins the parent job.
 */
public class ScopedWrapper extends AbstractCoroutine implements CompletableTask {
    public ScopedWrapper(CoroutineContext context, boolean enabled) {
        super(context, true, enabled);
    }
}
