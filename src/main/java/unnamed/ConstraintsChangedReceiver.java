/*
 * Broadcast receiver that answers every broadcast by starting SystemAlarmService with the
 * ACTION_CONSTRAINTS_CHANGED action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.Objects;

public abstract class ConstraintsChangedReceiver extends BroadcastReceiver {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      androidx.work.Logger.tagWithPrefix("ConstraintProxy");
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      androidx.work.Logger.get();
      Objects.toString(intent);
      // hand the change over to SystemAlarmService
      Intent intent2 = new Intent(context, SystemAlarmService.class);
      // Only the action is passed on; the extras and data of the received intent are not copied.
      intent2.setAction("ACTION_CONSTRAINTS_CHANGED");
      context.startService(intent2);
   }
}
