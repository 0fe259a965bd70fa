/*
 * Immutable marker for a job state that records only whether it is active, fixed at construction.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;

/**
 * getList always returns null; toString prints Empty{Active} or Empty{New}.
 */
public final class EmptyState implements JobParentMarker {
    /**
     * Chosen by the constructor and never changed; isActive reports it.
     */
    public final boolean active;

    public EmptyState(boolean isActive) {
        this.active = isActive;
    }

    @Override
    public final ChildHandle getList() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }
}
