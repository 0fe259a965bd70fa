package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The radio search field of the browse screen: set when the view is made, cleared when it goes.
 */
public final class SearchInputController {
    public AppCompatEditText editText;

    public final boolean isInputVisible() {
        AppCompatEditText field = this.editText;
        return field != null && field.getVisibility() == View.VISIBLE;
    }

    /** Hides the soft keyboard from the field; clearFocus also takes the focus from it. */
    public final void hideKeyboard(Context context, boolean clearFocus) {
        AppCompatEditText field = this.editText;
        if (field == null) {
            return;
        }
        InputMethodManager inputMethodManager = context.getSystemService(InputMethodManager.class);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
        if (clearFocus) {
            field.clearFocus();
        }
    }
}
