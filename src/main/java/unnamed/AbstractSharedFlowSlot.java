package unnamed;

import kotlin.coroutines.Continuation;

/**
 * One collector's slot in an AbstractSharedFlow flow.
 */
public abstract class AbstractSharedFlowSlot {
    /** Takes this slot for a collector of flow; false when it is taken. */
    public abstract boolean allocate(AbstractSharedFlow flow);

    /** Frees this slot and returns the continuations to resume. */
    public abstract Continuation[] free(AbstractSharedFlow flow);
}
