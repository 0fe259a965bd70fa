/*
 * Holds what foreground-work updates need: a WorkContext, a WorkManagerTaskExecutor, and the
 * WorkSpecDao taken from the given WorkManager database.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;

public final class ForegroundWorkUpdater {
   public final WorkContext taskExecutor;
   public final WorkManagerTaskExecutor progressUpdater;
   public final WorkSpecDao workSpecDao;

   static {
      Logger.tagWithPrefix("WMFgUpdater");
   }

   /**
    * workSpecDao is read from the database once, here in the constructor.
    */
   public ForegroundWorkUpdater(WorkDatabase database, WorkContext taskExecutor, WorkManagerTaskExecutor progressUpdater) {
      this.taskExecutor = taskExecutor;
      this.progressUpdater = progressUpdater;
      this.workSpecDao = database.workSpecDao();
   }
}
