package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * A scope and the one job launched in it that may still be cancelled; a new launch replaces the
 * job after cancelling the old one.
 */
public final class JobSlot {
    public final CoroutineScope scope;
    public Job job;

    public JobSlot(CoroutineScope scope) {
        this.scope = scope;
    }

    public final void cancel() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = null;
    }
}
