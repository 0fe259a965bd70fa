package unnamed;

import androidx.work.impl.model.WorkSpec;

/**
 * Runs one unit of work; WorkContext keeps one runner per work spec id.
 */
public final class WorkerRunner {
    public final WorkSpec workSpec;

    public WorkerRunner(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }
}
