package unnamed;

import android.widget.EditText;

/**
 * Emoji support of one EditText; helper holds the view and its watcher.
 */
public final class EmojiEditTextHelper {
    public final EmojiEditTextHelperInternal helper;

    public EmojiEditTextHelper(EditText editText) {
        Checks.checkNotNull(editText, "editText cannot be null");
        this.helper = new EmojiEditTextHelperInternal(editText);
    }
}
