package unnamed;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;

/**
 * Tracks the constraints of scheduled work through the given trackers.
 */
public final class FilterHolder {
    public final Object trackers;

    public FilterHolder(Object trackers) {
        this.trackers = trackers;
    }

    /** The constraint tracker over the battery, storage and network trackers. */
    public WorkConstraintsTracker tracker() {
        return new WorkConstraintsTracker((Trackers) trackers);
    }

    /** Whether every constraint of the spec holds now. */
    public boolean isSatisfied(WorkSpec spec) {
        return tracker().areAllConstraintsMet(spec);
    }
}
