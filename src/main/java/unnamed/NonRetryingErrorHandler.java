/*
 * A coroutine Job whose childCancelled returns false, so a failing child does not cancel this job.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class NonRetryingErrorHandler extends JobImpl {
    @Override
    public final boolean childCancelled(Throwable exception) {
        return false;
    }
    public NonRetryingErrorHandler(Job job) {
        super(job);
    }
}
