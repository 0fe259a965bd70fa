/*
 * Handles taps on a multi-choice dialog list. It mirrors the ListView's checked state into the
 * dialog parameters, then reports the click.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import android.widget.ListView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertParams params;
    public final ListView listView;
    public final ControlsHolder dialogHolder;

    public ItemClickListener(AlertParams operationTracking, ListView dialogViewModel, ControlsHolder showTime) {
        this.params = operationTracking;
        this.listView = dialogViewModel;
        this.dialogHolder = showTime;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        AlertParams operationTracking = this.params;
        boolean[] checked = operationTracking.checkedItems;
        ListView dialogViewModel = this.listView;
        // With no checkedItems array, only the callback runs; otherwise the array must cover every
        // list position.
        if (checked != null) {
            checked[i] = dialogViewModel.isItemChecked(i);
        }
        // The callback gets the held dialog, the position and the state after the tap.
        operationTracking.titleContent.onClick(this.dialogHolder.dialog, i, dialogViewModel.isItemChecked(i));
    }
}
