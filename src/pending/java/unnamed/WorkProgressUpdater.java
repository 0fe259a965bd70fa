package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    public static final int DEFAULT_FLAGS = 0;
    public final TaskRunner taskExecutor;
    public final WorkDatabase workDatabase;

    static {
        LogTag.create("WorkProgressUpdater");
    }

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor3 taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
