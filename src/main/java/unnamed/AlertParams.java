/*
 * Holds the settings an alert dialog is built from: button texts with their click listeners,
 * cancel, dismiss and key listeners, list content as items or an adapter with single- or
 * multi-choice state, and title, message, icon and views. Every field is public and written
 * directly by callers; the constructor only fixes the themed context and the inflater taken from
 * it.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertParams {
    public final ContextThemeWrapper context;
    public boolean cancelable;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnKeyListener keyListener;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
    public View customView;
    public View view;
    public ListProvider listProvider;
    public ListAdapter adapter;
    public boolean[] checkedItems;
    public boolean multiChoice;
    public int checkedItem;
    public boolean singleChoice;
    public Drawable icon;
    public CharSequence title;
    public CharSequence message;
    public View listView;
    public final LayoutInflater inflater;
    public int iconId = 0;
    public DialogInterface.OnMultiChoiceClickListener titleContent;
    public android.widget.AdapterView.OnItemSelectedListener selectionHolder;

    public AlertParams(ContextThemeWrapper context) {
        // -1 lies outside every list index, so no single-choice row starts selected; dialogs also
        // start cancelable.
        this.checkedItem = -1;
        this.context = context;
        this.cancelable = true;
        // The inflater comes from the themed context, so views inflated through it use that theme.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }
}
