package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands a click on a dialog's list item to the item click listener, then dismisses the dialog
 * unless the list is single-choice.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final AlertParams params;
    public final ControlsHolder dialogHolder;

    public ItemClickHandler(AlertParams params, ControlsHolder dialogHolder) {
        this.params = params;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.itemClickListener.onClick(dialogHolder.dialog, position);
        if (!params.singleChoice) {
            dialogHolder.dialog.dismiss();
        }
    }
}
