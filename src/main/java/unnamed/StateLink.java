package unnamed;

import kotlinx.coroutines.Job;

/**
 * Lets a paging data call off its fetcher's loads.
 */
public final class StateLink implements Cancellable {
    public final SettingsSnapshotHolder source;
    public final Job state;

    public StateLink(SettingsSnapshotHolder source, Job state) {
        this.source = source;
        this.state = state;
    }

    @Override
    public final void cancel() {
        state.cancel(null);
    }
}
