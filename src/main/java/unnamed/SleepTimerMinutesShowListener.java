/*
 * Runs when a sleep-timer minutes dialog is shown: it applies the app's dialog colors, then puts
 * its own click handler on the positive button. The limit, dialog, timer, context, input field and
 * confirm action are handed on to that ClickListener, which does the checking and confirming.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public final class SleepTimerMinutesShowListener implements DialogInterface.OnShowListener {
   public final SleepTimer presenter;
   public final AppAlertDialog dialog;
   public final Context context;
   public final EditText input;
   public final int limit;
   public final Runnable onConfirm;

   public SleepTimerMinutesShowListener(int limit, AppAlertDialog dialog, SleepTimer presenter, Context context, EditText input, Runnable onConfirm) {
      this.presenter = presenter;
      this.dialog = dialog;
      this.context = context;
      this.input = input;
      this.limit = limit;
      this.onConfirm = onConfirm;
   }

   @Override
   public final void onShow(DialogInterface dialogInterface) {
      AppAlertDialog shownDialog = this.dialog;
      Context dialogContext = this.context;
      RadioStationUtils.applyDialogColors(shownDialog, dialogContext);
      // Which value -1 is DialogInterface.BUTTON_POSITIVE. Setting the listener directly on the
      // button after the dialog is shown replaces the handler the dialog gave it, so the dialog
      // closes only if ClickListener closes it.
      shownDialog.getButtonByWhich(-1).setOnClickListener(new ClickListener(this.limit, shownDialog, this.presenter, dialogContext, this.input, this.onConfirm));
   }

}
