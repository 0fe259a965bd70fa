/*
 * Holds a WorkManager Scheduler, a ValueHolder and a WorkSpec3, along with an empty map for
 * pending work. The shown code only stores these and calls Logger.tagWithPrefix once, when the
 * class loads.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.Scheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
   public static final int UNUSED_ID = 0;
   public final Scheduler scheduler;
   public final ValueHolder valueHolder;
   public final WorkSpec3 workSpec;
   public final HashMap pendingWork;

   static {
      Logger.tagWithPrefix("DelayedWorkTracker");
   }

   public DelayedWorkTracker(Scheduler scheduler, ValueHolder valueHolder, WorkSpec3 endTimePlusOffset) {
      this.scheduler = scheduler;
      this.valueHolder = valueHolder;
      this.workSpec = endTimePlusOffset;
      this.pendingWork = new HashMap();
   }
}
