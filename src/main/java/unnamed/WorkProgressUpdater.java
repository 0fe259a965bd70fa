/*
 * Holds the WorkDatabase and task executor passed in; its static block derives a
 * WorkManager-prefixed log tag once, when the class loads.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    public static final int DEFAULT_FLAGS = 0;
    public final WorkManagerTaskExecutor taskExecutor;
    public final WorkDatabase workDatabase;

    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }

    public WorkProgressUpdater(WorkDatabase workDatabase, WorkManagerTaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
