/*
 * Wraps an EditText's input connection so that deletions from the keyboard go to EmojiCompat
 * first, and the wrapped connection deletes only when EmojiCompat did not. When EmojiCompat is
 * configured, the constructor also lets it fill in the editor info.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Input connection of an emoji EditText: deleting next to an emoji removes the whole emoji.
 */
public final class EmojiEditTextInputConnection extends InputConnectionWrapper {
    public final EditText editText;

    public EmojiEditTextInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        // Passing false makes the wrapper immutable, so the connection given here stays its only
        // target.
        super(inputConnection, false);
        this.editText = editText;
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(editorInfo);
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // EmojiCompat answers true when it has deleted a whole emoji, and the wrapped deletion is
        // then skipped; false here counts the lengths in UTF-16 chars.
        return EmojiCompat.handleDeleteSurroundingText(this, editText.getEditableText(), beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // The same check, but true makes EmojiCompat count the lengths in code points.
        return EmojiCompat.handleDeleteSurroundingText(this, editText.getEditableText(), beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
