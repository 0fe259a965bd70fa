package unnamed;

import android.widget.EditText;

/**
 * The emoji helper's EditText and its text watcher, installed on creation.
 */
public final class EmojiEditTextHelperInternal {
    public final EditText editText;
    public final EmojiTextWatcher textWatcher;

    public EmojiEditTextHelperInternal(EditText editText) {
        this.editText = editText;
        this.textWatcher = new EmojiTextWatcher(editText);
        editText.addTextChangedListener(textWatcher);
    }
}
