package unnamed;

import kotlinx.coroutines.Job;

/**
 * The fetcher of a paged source; state is the job of its loads, which its paging data can cancel.
 */
public final class SettingsSnapshotHolder {
    public final Job state;

    public SettingsSnapshotHolder(Job state) {
        this.state = state;
    }
}
