package unnamed;

import kotlinx.coroutines.ChildHandle;

/**
 * A job state that is not final yet: an empty state, a single handler node, or a finishing state.
 */
public interface JobParentMarker {
    /** True while the job is active (started and not cancelling). */
    boolean isActive();

    /** The list of handlers of this state, or null when the state holds none. */
    ChildHandle getList();
}
