/*
 * Watches the text of an EditText inside a Material TextInputLayout. After every edit it calls
 * into the layout, then compares the line count with the last one seen, and it puts back the
 * layout's minimum height when lines are removed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class LineCountWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final EditText editText;
    public int lastLineCount;

    public LineCountWatcher(TextInputLayout textInputLayout, EditText editText) {
        this.layout = textInputLayout;
        this.editText = editText;
        // Seeded from the current text, so the first edit is compared against the text present at
        // construction.
        this.lastLineCount = editText.getLineCount();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = this.layout;
        // Each edit first calls the layout's w, then p and x only while z and H are set, each with
        // the new text; the line check comes last.
        textInputLayout.w(!textInputLayout.P0, false);
        if (textInputLayout.z) {
            textInputLayout.p(editable);
        }
        if (textInputLayout.H) {
            textInputLayout.x(editable);
        }
        int lineCount = this.editText.getLineCount();
        int previous = this.lastLineCount;
        // When lines are added the height is left alone, but the new count is still recorded, so a
        // later shrink is measured from the larger count.
        if (lineCount != previous) {
            // Restore the minimum height once lines were removed.
            if (lineCount < previous) {
                EditText editText = this.editText;
                // The minimum height is set only when it differs from the layout's I0, which
                // avoids a redundant update.
                if (editText.getMinimumHeight() != textInputLayout.I0) {
                    editText.setMinimumHeight(textInputLayout.I0);
                }
            }
            this.lastLineCount = lineCount;
        }
    }

    /**
     * Only afterTextChanged acts; this callback and onTextChanged are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
