/*
 * Call-close listener that counts succeeded and failed calls in the tracker's stats, but only when
 * a reporter is configured.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CounterListener extends MediaUtils2 {
    public final CallTracker state;

    public CounterListener(CallTracker state) {
        this.state = state;
    }

    @Override
    public final void onClose(Status status) {
        CallStats stats = this.state.stats;
        boolean ok = status.isOk();
        StatsConfig config = stats.config;
        // With neither reporter set, the close is ignored and no counter changes.
        if (config.primaryReporter != null || config.secondaryReporter != null) {
            MutableStateHolder counters = stats.counters;
            // ok selects the succeeded counter, otherwise failed; both are AtomicLong, so
            // concurrent closes increment without locking.
            if (ok) {
                ((AtomicLong) counters.succeeded).getAndIncrement();
            } else {
                ((AtomicLong) counters.failed).getAndIncrement();
            }
        }
    }
}
