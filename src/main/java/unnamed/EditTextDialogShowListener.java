package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows a dialog with a text field in the app's dialog colours, then puts the focus and the
 * keyboard on the field.
 */
public final class EditTextDialogShowListener implements DialogInterface.OnShowListener {
    public final AppAlertDialog dialog;
    public final EditText editText;
    public final Context context;
    public final int kind;

    public EditTextDialogShowListener(AppAlertDialog dialog, EditText editText, Context context, int kind) {
        this.dialog = dialog;
        this.editText = editText;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        RadioStationUtils.applyDialogColorsIfAttached(dialog);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
