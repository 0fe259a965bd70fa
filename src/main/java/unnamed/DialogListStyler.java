/*
 * Show listener that styles a dialog's list once the dialog appears: it applies the dialog colors,
 * then gives the list a background color, removes its dividers and marks the preselected row as
 * checked.
 */
package unnamed;

import android.content.DialogInterface;

import android.widget.ListView;

public final class DialogListStyler implements DialogInterface.OnShowListener {
    public final int backgroundColor;
    public final int checkedItem;
    public final AppAlertDialog dialog;

    public DialogListStyler(AppAlertDialog appAlertDialog, int i, int i2) {
        this.dialog = appAlertDialog;
        this.backgroundColor = i;
        this.checkedItem = i2;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        AppAlertDialog appAlertDialog = this.dialog;
        RadioStationUtils.applyDialogColorsIfAttached(appAlertDialog);
        ListView alertController$RecycleListView = appAlertDialog.dialogController.listView;
        // A dialog without a list leaves this null, and only the color step runs.
        if (alertController$RecycleListView != null) {
            alertController$RecycleListView.setBackgroundColor(this.backgroundColor);
            alertController$RecycleListView.setDivider(null);
            // Mode 1 is ListView.CHOICE_MODE_SINGLE, which setItemChecked needs before it can mark
            // one row; checkedItem is a zero-based position.
            alertController$RecycleListView.setChoiceMode(1);
            alertController$RecycleListView.setItemChecked(this.checkedItem, true);
        }
    }
}
