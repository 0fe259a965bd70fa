/*
 * Confirms a page's JavaScript prompt when the confirm button is pressed, so the page gets the
 * text currently in the dialog's input field as the prompt's answer.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

/**
 * Confirm button listener for a JS prompt dialog.
 */
public final class PromptConfirmListener implements DialogInterface.OnClickListener {
    public final JsPromptResult result;
    public final EditText input;

    public PromptConfirmListener(JsPromptResult result, EditText input) {
        this.result = result;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String value = input.getText().toString();
        result.confirm(value);
    }
}
