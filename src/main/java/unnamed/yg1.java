package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Text watcher of an emoji EditText: typed text gets its emoji spans once EmojiCompat has loaded.
 * q tells whether emoji processing is on; p is the init callback, made when first needed.
 */
public final class yg1 implements TextWatcher {
    public final EditText i;
    public xg1 p;
    public boolean q = true;

    public yg1(EditText editText) {
        this.i = editText;
    }

    /** Processes the whole text when the state is loaded, keeping the selection. */
    public static void a(EditText editText, int loadState) {
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
            Editable text = editText.getEditableText();
            int start = Selection.getSelectionStart(text);
            int end = Selection.getSelectionEnd(text);
            EmojiCompat.get().process(text);
            if (start >= 0 && end >= 0) {
                Selection.setSelection(text, start, end);
            } else if (start >= 0) {
                Selection.setSelection(text, start);
            } else if (end >= 0) {
                Selection.setSelection(text, end);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int after) {
        if (i.isInEditMode() || !q || before > after || !(s instanceof Spannable)) {
            return;
        }
        int state = kg1.a().b();
        if (state == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat.get().process((Spannable) s, start, start + after, Integer.MAX_VALUE, 0);
        } else if (state == EmojiCompat.LOAD_STATE_LOADING || state == EmojiCompat.LOAD_STATE_DEFAULT) {
            if (p == null) {
                p = new xg1(i);
            }
            kg1.a().c(p);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
