package unnamed;

import androidx.work.impl.model.WorkSpec;

/**
 * Decides for one kind of constraint whether a work spec has it and whether a tracker state leaves
 * it unmet; getReason is the stop reason reported when it is unmet.
 */
public abstract class ConstraintController {
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract int getReason();

    /** Whether the work spec asks for this constraint. */
    public abstract boolean isMet(WorkSpec workSpec);

    /** Whether the tracker's state leaves the constraint unmet. */
    public abstract boolean isUnsatisfied(Object state);
}
