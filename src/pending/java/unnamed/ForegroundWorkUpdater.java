package unnamed;

import androidx.work.impl.WorkDatabase;

public final class ForegroundWorkUpdater {
   public final WorkContext taskExecutor;
   public final TaskExecutor3 progressUpdater;
   public final WorkSpecStore workSpecStore;

   static {
      Logger.tagWithPrefix("WMFgUpdater");
   }

   /**
    * workSpecStore is read from the database once, here in the constructor.
    */
   public ForegroundWorkUpdater(WorkDatabase database, WorkContext taskExecutor, TaskExecutor3 progressUpdater) {
      this.taskExecutor = taskExecutor;
      this.progressUpdater = progressUpdater;
      this.workSpecStore = database.C();
   }
}
