/*
 * Adds emoji spans as text is typed into an EditText. Each change processes only the inserted
 * range when EmojiCompat has loaded. While it is still loading or not configured, the change
 * registers one init callback through EmojiCompatFacade so the text can be processed later.
 * processTextOnEnablingEvent processes the whole text once loading has succeeded.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Text watcher of an emoji EditText: typed text gets its emoji spans once EmojiCompat has loaded.
 * enabled tells whether emoji processing is on; initCallback is the init callback, made when first needed.
 */
public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Made once and reused, so repeated edits register the same object, and the facade's set keeps
     * it only once.
     */
    public EmojiTextWatcherInitCallback initCallback;
    public boolean enabled = true;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /** Processes the whole text when the state is loaded, keeping the selection. */
    public static void processTextOnEnablingEvent(EditText editText, int loadState) {
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
            Editable text = editText.getEditableText();
            int start = Selection.getSelectionStart(text);
            int end = Selection.getSelectionEnd(text);
            EmojiCompat.get().process(text);
            // Both ends set give a range back; if only one is set, for example start 4 and end -1,
            // the cursor goes to 4.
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
        // Changes that remove more than they add are skipped, as are the layout editor's preview
        // and disabled watchers.
        if (editText.isInEditMode() || !enabled || before > after || !(s instanceof Spannable)) {
            return;
        }
        int state = EmojiCompatFacade.get().getLoadState();
        if (state == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            // Only the changed range is processed; typing 2 chars at 5 processes 5 to 7, with no
            // limit on the emoji count.
            EmojiCompat.get().process((Spannable) s, start, start + after, Integer.MAX_VALUE, 0);
        } else if (state == EmojiCompat.LOAD_STATE_LOADING || state == EmojiCompat.LOAD_STATE_DEFAULT) {
            if (initCallback == null) {
                initCallback = new EmojiTextWatcherInitCallback(editText);
            }
            EmojiCompatFacade.get().registerInitCallback(initCallback);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
