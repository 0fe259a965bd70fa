/*
 * On dialog show, attaches click listeners to the positive and negative buttons. It builds two
 * ButtonClickListener instances from the state captured at construction. The two listeners are
 * chosen by different constructor argument orders: context first for positive, items first for
 * negative. Both receive the same list, view, adapter and runnable references. So any change one
 * listener makes to items or to the list stored in tags is seen by the other.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

public final class ButtonBindingShowListener implements DialogInterface.OnShowListener {
    public final AppAlertDialog dialog;
    public final Context context;
    /**
     * Shared with both button listeners; the listener does not copy it.
     */
    public final ArrayList items;
    public final TextView titleView;
    public final CheckBox checkBox;
    public final PlaylistRecord callback;
    /**
     * Passed to both listeners in the slot for removed items.
     */
    public final ArrayList tags;
    public final ItemAdapter adapter;
    public final Runnable dismissAction;
    public final CheckBox optionCheckBox;

    /**
     * Only stores references; the dialog comes last here but is the last argument of each listener
     * as well.
     */
    public ButtonBindingShowListener(Context context, ArrayList items, TextView titleView, CheckBox checkBox, PlaylistRecord callback, ArrayList tags, ItemAdapter adapter, Runnable dismissAction, CheckBox optionCheckBox, AppAlertDialog dialog) {
        this.dialog = dialog;
        this.context = context;
        this.items = items;
        this.titleView = titleView;
        this.checkBox = checkBox;
        this.callback = callback;
        this.tags = tags;
        this.adapter = adapter;
        this.dismissAction = dismissAction;
        this.optionCheckBox = optionCheckBox;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        final AppAlertDialog dialog = this.dialog;
        final Context context = this.context;
        final ArrayList items = this.items;
        final TextView countDisplay = this.titleView;
        final CheckBox checkBox = this.checkBox;
        final PlaylistRecord record = this.callback;
        final ArrayList removedItems = this.tags;
        final ItemAdapter adapter = this.adapter;
        final Runnable positiveAction = this.dismissAction;
        final CheckBox optionCheck = this.optionCheckBox;
        // Uses the constructor overload whose first argument is the context.
        dialog.getButtonByWhich(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new ButtonClickListener(context, items, countDisplay, checkBox, record, removedItems, adapter, positiveAction, optionCheck, dialog));

        // The same ten values in a different order pick the other ButtonClickListener constructor,
        // used for the negative button.
        dialog.getButtonByWhich(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                new ButtonClickListener(items, checkBox, removedItems, context, countDisplay, record, adapter, positiveAction, optionCheck, dialog));
    }
}
