/*
 * Waits until its dialog is shown, then tints the dialog and puts a ManualStationClickListener on
 * the positive button, handing it every form widget, both buttons, the dialog and the two helpers.
 * The show listener reads none of the widgets itself; it only carries them from construction to
 * onShow.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

public final class StationFormShowListener implements DialogInterface.OnShowListener {
    public final AppAlertDialog dialog;
    public final EditText nameInput;
    public final EditText descriptionInput;
    /**
     * The host activity; it is passed on to the click listener unchanged.
     */
    public final FragmentActivity optionsPanel;
    public final EditText urlInput;
    public final CheckBox favoriteCheckBox;
    public final CheckBox pinnedCheckBox;
    public final RadioButton firstRadio;
    public final List choices;
    public final RadioButton secondRadio;
    public final Spinner typeSpinner;
    public final EditText valueInput;
    public final LinearLayout container;
    public final TextView messageView;
    public final RadioPlaylistRepo callbackHolder;
    public final ValueSupplier2 helper;

    /**
     * Several parameters share a type (four EditTexts, two CheckBoxes, two RadioButtons), so
     * swapped arguments compile silently; keep this order in step with the fields and with
     * ManualStationClickListener's parameters.
     */
    public StationFormShowListener(
            AppAlertDialog dialog,
            EditText editText2,
            EditText editText3,
            FragmentActivity hostActivity,
            EditText editText4,
            CheckBox checkBox,
            CheckBox checkBox2,
            RadioButton radioButton,
            List list,
            RadioButton radioButton2,
            Spinner spinner,
            EditText editText5,
            LinearLayout linearLayout,
            TextView textView,
            RadioPlaylistRepo radioPlaylistRepo,
            ValueSupplier2 valueSupplier2
    ) {
        this.dialog = dialog;
        this.nameInput = editText2;
        this.descriptionInput = editText3;
        this.optionsPanel = hostActivity;
        this.urlInput = editText4;
        this.favoriteCheckBox = checkBox;
        this.pinnedCheckBox = checkBox2;
        this.firstRadio = radioButton;
        this.choices = list;
        this.secondRadio = radioButton2;
        this.typeSpinner = spinner;
        this.valueInput = editText5;
        this.container = linearLayout;
        this.messageView = textView;
        this.callbackHolder = radioPlaylistRepo;
        this.helper = valueSupplier2;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AppAlertDialog seasonDialog = this.dialog;
        RadioStationUtils.applyDialogColorsIfAttached(seasonDialog);
        // -1 and -2 are the platform's DialogInterface codes for the positive and negative
        // buttons; both are captured so the click listener can reach them.
        Button positiveButton = seasonDialog.getButtonByWhich(-1);
        Button negativeButton = seasonDialog.getButtonByWhich(-2);
        // A View holds one click listener, so this replaces whatever listener the positive button
        // had before.
        seasonDialog.getButtonByWhich(-1).setOnClickListener(new ManualStationClickListener(
                this.nameInput,
                this.descriptionInput,
                this.optionsPanel,
                this.urlInput,
                this.favoriteCheckBox,
                this.pinnedCheckBox,
                this.firstRadio,
                this.choices,
                this.secondRadio,
                this.typeSpinner,
                this.valueInput,
                positiveButton,
                negativeButton,
                this.container,
                this.messageView,
                this.dialog,
                this.callbackHolder,
                this.helper
        ));
    }
}
