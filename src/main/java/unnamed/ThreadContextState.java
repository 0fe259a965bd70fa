package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The thread-local values that a coroutine context's ThreadLocalElements replace on the current
 * thread, kept so that they can be restored: the context, each old value beside its element, and
 * how many are filled.
 */
public final class ThreadContextState {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadLocalElement[] elements;
    public int index;

    public ThreadContextState(CoroutineContext context, int count) {
        this.context = context;
        this.values = new Object[count];
        this.elements = new ThreadLocalElement[count];
    }
}
