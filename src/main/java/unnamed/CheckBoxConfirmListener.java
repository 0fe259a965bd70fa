/*
 * Stores the user's choice on a SleepTimer when a dialog button is clicked, then runs the confirm
 * action. Every button does the same thing, because which is ignored, and playToEnd is set before
 * onConfirm runs so the action sees the new value.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxConfirmListener implements DialogInterface.OnClickListener {
  public final SleepTimer owner;
  public final boolean rememberChoice;

  public final CheckBox checkBox;
  public final Runnable onConfirm;

  public CheckBoxConfirmListener(SleepTimer owner, boolean rememberChoice, CheckBox checkBox, Runnable onConfirm) {
    this.owner = owner;
    this.rememberChoice = rememberChoice;
    this.checkBox = checkBox;
    this.onConfirm = onConfirm;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    CheckBox cb;
    // Only a visible, checked box counts when remembering is allowed.
    final boolean remember = (rememberChoice
        && (cb = checkBox) != null
        && cb.getVisibility() == View.VISIBLE
        && cb.isChecked());

    // This is written on every click, so a hidden or unchecked box sets a value that was true back
    // to false.
    owner.playToEnd = remember;

    onConfirm.run();
  }
}
