package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Posted to the new-playlist dialog's name field (kind 0): once the field is laid out it takes the
 * focus and the keyboard opens on it.
 */
public final class DelayedFocusRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final EditText editText;

    public DelayedFocusRunnable(int kind, Context context, EditText editText) {
        this.kind = kind;
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
