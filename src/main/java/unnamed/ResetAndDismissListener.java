/*
 * On click, sets a SleepTimer to mode 3 with one remaining item of the captured unit, persists it
 * and copies the count into its timer state, then runs the reset callback and closes the dialog.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialog;
import android.view.View;

public final class ResetAndDismissListener implements View.OnClickListener {

   public final SleepTimer timer;
   public final int itemUnit;
   public final Runnable onReset;
   public final AppAlertDialog dialog;


   public ResetAndDismissListener(SleepTimer timer, int itemUnit, Runnable onReset, AppAlertDialog dialog) {
      this.timer = timer;
      this.itemUnit = itemUnit;
      this.onReset = onReset;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      SleepTimer timer = this.timer;
      int itemUnit = this.itemUnit;
      Runnable onReset = this.onReset;
      AppCompatDialog dialog = this.dialog;
      // Holding the timer's lock keeps the field changes, the save and the state update together
      // for other code that locks the same object.
      synchronized(timer) {
         timer.mode = 3;
         timer.itemUnit = itemUnit;
         timer.remainingItems = 1;
         timer.playToEnd = false;
         timer.endEpochMs = 0L;
         timer.persistState();
         timer.timerState.setRemainingItems(timer.remainingItems);
      }

      // Runs only after the new state is saved.
      onReset.run();
      dialog.dismiss();
   }
}
