package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

/**
 * A state flow collector's slot: null while free, then StateFlowMarks.NONE (nothing new), StateFlowMarks.PENDING (a new value is
 * pending) or the collector's parked continuation.
 */
public final class StateFlowSlot extends AbstractSharedFlowSlot {
    public final AtomicReference state = new AtomicReference(null);

    @Override
    public boolean allocate(AbstractSharedFlow flow) {
        if (state.get() != null) {
            return false;
        }
        state.set(StateFlowMarks.NONE);
        return true;
    }

    @Override
    public Continuation[] free(AbstractSharedFlow flow) {
        state.set(null);
        return new Continuation[0];
    }
}
