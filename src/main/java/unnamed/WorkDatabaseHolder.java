package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * The work database whose preference table keeps the next job scheduler id
 * (SchedulerIdOrBitmapCallable mode 0).
 */
public final class WorkDatabaseHolder {
    public final WorkDatabase workDatabase;

    public WorkDatabaseHolder(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
