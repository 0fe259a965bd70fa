package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Refreshes the paused radio notification a few times shortly after a pause (at once, after
 * 250 ms and after one second), so it shows the final paused state.
 */
public final class DelayedRefresher {
    public final CoroutineScope scope;
    public final Runnable refresh;
    public Job job;

    public DelayedRefresher(CoroutineScope scope, Runnable refresh) {
        this.scope = scope;
        this.refresh = refresh;
    }

    public final void refresh() {
        this.refresh.run();
    }

    public final void cancel() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = null;
    }
}
