package unnamed;

import kotlin.coroutines.Continuation;

/**
 * One collector's slot in an x1 flow.
 */
public abstract class y1 {
    /** Takes this slot for a collector of flow; false when it is taken. */
    public abstract boolean allocate(x1 flow);

    /** Frees this slot and returns the continuations to resume. */
    public abstract Continuation[] free(x1 flow);
}
