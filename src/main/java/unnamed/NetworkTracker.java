package unnamed;

import android.content.Context;

/**
 * Tracks whether the battery is not low, for the battery-not-low constraint.
 */
public abstract class NetworkTracker extends ConstraintTracker {
    public NetworkTracker(Context context, WorkManagerTaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
